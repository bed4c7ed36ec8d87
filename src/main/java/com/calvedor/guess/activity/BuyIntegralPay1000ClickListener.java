/*
 * Click listener for the 1000-point package. It sets dataChanged, then opens GSMoneypayActivity
 * for a result with ID "3", 1000 points and a price of 8.00.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

//支付1000积分点击监听
class BuyIntegralPay1000ClickListener implements View.OnClickListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralPay1000ClickListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//更新界面返回标志
		activity.dataChanged = true;
		//打开支付界面
		Intent payIntent = new Intent(activity, GSMoneypayActivity.class);
		payIntent.putExtra("ID", "3");
		payIntent.putExtra("Intgral", 1000);
		payIntent.putExtra("Money", (float)8.00);
		activity.startActivityForResultIfAllowed(payIntent, 0);
	}
}
