/*
 * Click listener that reloads the deposit list through loadPage in mode 0, the plain first-load
 * mode that DepositListCallback handles.
 */
package com.calvedor.guess.activity;

import android.view.View;

//重新加载按钮点击监听
class DepositListFilterClickListener implements View.OnClickListener {
	final GSDepositListActivity activity;
	
	DepositListFilterClickListener(GSDepositListActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//请求数据，模式为普通加载
		activity.loadPage(0);
	}
}
