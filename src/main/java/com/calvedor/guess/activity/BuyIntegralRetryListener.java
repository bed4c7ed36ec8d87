/*
 * Load-more listener for the expand list. It requests the next page through loadExpand in mode 2
 * (append) and ignores pull-to-refresh.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

//加载更多监听
class BuyIntegralRetryListener implements RefreshListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralRetryListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onLoadMore() {
		//请求列表数据，模式为加载更多
		activity.loadExpand(2);
	}

	@Override
	public void onRefresh() {}
}
