/*
 * Click listener that closes the buy-integral screen through exitWithResult when submit is tapped.
 */
package com.calvedor.guess.activity;

import android.view.View;

//提交按钮点击监听
class BuyIntegralSubmitClickListener implements View.OnClickListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralSubmitClickListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//提交
		activity.exitWithResult();
	}
}
