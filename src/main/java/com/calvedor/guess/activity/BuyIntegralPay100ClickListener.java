/*
 * Click listener for the 100-point package. It sets dataChanged, then opens GSMoneypayActivity for
 * a result with ID "1", 100 points and a price of 1.00.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

//支付100积分点击监听
class BuyIntegralPay100ClickListener implements View.OnClickListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralPay100ClickListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//更新界面返回标志
		activity.dataChanged = true;
		//打开支付界面
		Intent payIntent = new Intent(activity, GSMoneypayActivity.class);
		payIntent.putExtra("ID", "1");
		payIntent.putExtra("Intgral", 100);
		payIntent.putExtra("Money", (float)1.00);
		activity.startActivityForResultIfAllowed(payIntent, 0);
	}
}
