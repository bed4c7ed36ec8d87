/*
 * Click listener for the 500-point package. It sets dataChanged, then opens GSMoneypayActivity for
 * a result with ID "2", 500 points and a price of 4.50.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

//支付500积分点击监听
class BuyIntegralPay500ClickListener implements View.OnClickListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralPay500ClickListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//更新界面返回标志
		activity.dataChanged = true;
		//打开支付界面
		Intent payIntent = new Intent(activity, GSMoneypayActivity.class);
		payIntent.putExtra("ID", "2");
		payIntent.putExtra("Intgral", 500);
		payIntent.putExtra("Money", (float)4.50);
		activity.startActivityForResultIfAllowed(payIntent, 0);
	}
}
