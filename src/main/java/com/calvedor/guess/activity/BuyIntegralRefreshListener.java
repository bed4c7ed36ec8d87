/*
 * Load-more listener for the income list. It requests the next page through loadIncome in mode 2
 * (append) and does nothing on pull-to-refresh.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

//加载更多监听
class BuyIntegralRefreshListener implements RefreshListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralRefreshListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onLoadMore() {
		//请求列表数据，模式为加载更多
		activity.loadIncome(2);
	}

	@Override
	public void onRefresh() {}
}
