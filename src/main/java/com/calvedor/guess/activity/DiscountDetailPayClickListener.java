/*
 * Click listener for the buy button. It opens GSPayActivity with the page's goodsId as the "ID"
 * extra through startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

//购买按钮点击监听
class DiscountDetailPayClickListener implements View.OnClickListener {
	final GSDiscountDetailActivity activity;
	
	DiscountDetailPayClickListener(GSDiscountDetailActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//打开支付界面
		Intent payIntent = new Intent(activity, GSPayActivity.class);
		payIntent.putExtra("ID", activity.goodsId);
		activity.startActivityIfAllowed(payIntent);
	}
}
