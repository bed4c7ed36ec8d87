/*
 * Load-more listener for the deposit list. It calls loadPage in mode 2 (append) and ignores
 * pull-to-refresh.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

//加载更多监听
class DepositListLoadMoreListener implements RefreshListener {
	final GSDepositListActivity activity;
	
	DepositListLoadMoreListener(GSDepositListActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onLoadMore() {
		//请求数据，模式为加载更多
		activity.loadPage(2);
	}

	@Override
	public void onRefresh() {}
}
