/*
 * Click listener for the header close button that finishes the discount detail screen.
 */
package com.calvedor.guess.activity;

import android.view.View;

//头部关闭按钮点击监听
class DiscountDetailFinishClickListener implements View.OnClickListener {
	final GSDiscountDetailActivity activity;
	
	DiscountDetailFinishClickListener(GSDiscountDetailActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
