/*
 * Click listener for the header close button; it finishes the deposit screen and sets no result.
 */
package com.calvedor.guess.activity;

import android.view.View;

//头部关闭按钮点击监听
class DepositFinishClickListener implements View.OnClickListener {
	final GSDepositActivity activity;
	
	DepositFinishClickListener(GSDepositActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//关闭当前界面
		activity.finish();
	}
}
