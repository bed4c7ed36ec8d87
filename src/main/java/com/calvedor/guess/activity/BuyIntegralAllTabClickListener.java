/*
 * Click listener that reloads the second (expand) list from scratch through loadExpand in mode 0,
 * the first-load mode.
 */
package com.calvedor.guess.activity;

import android.view.View;

//点击重新加载列表
class BuyIntegralAllTabClickListener implements View.OnClickListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralAllTabClickListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//请求刷新列表
		activity.loadExpand(0);
	}
}
