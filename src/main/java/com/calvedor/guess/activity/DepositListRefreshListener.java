/*
 * Pull-to-refresh listener for the deposit list. It calls loadPage in mode 1, and
 * DepositListCallback stops the refresh layout when the reply arrives.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

//刷新监听
class DepositListRefreshListener implements RefreshListener {
	final GSDepositListActivity activity;
	
	DepositListRefreshListener(GSDepositListActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onRefresh() {
		//请求数据，模式为刷新
		activity.loadPage(1);
	}

	@Override
	public void onLoadMore() {}
}
