/*
 * Click listener that reloads the income list from scratch through loadIncome in mode 0, the
 * first-load mode.
 */
package com.calvedor.guess.activity;

import android.view.View;

//重新加载按钮点击监听
class BuyIntegralReloadClickListener implements View.OnClickListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralReloadClickListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//请求刷新列表
		activity.loadIncome(0);
	}
}
