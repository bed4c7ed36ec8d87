/*
 * Click listener that selects tab 1 of the buy-integral activity; the sibling filter listeners
 * select tabs 0 and 2.
 */
package com.calvedor.guess.activity;

import android.view.View;

//状态切换按钮点击监听
class BuyIntegralFilterFirstClickListener implements View.OnClickListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralFilterFirstClickListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//切换状态
		activity.selectTab(1);
	}
}
