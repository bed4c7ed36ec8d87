/*
 * Refresh listener for the purchase list that calls loadData(2) on load more and ignores
 * pull-to-refresh.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MyBuyTabCallback implements RefreshListener {
    final GSMyBuyActivity activity;

    MyBuyTabCallback(GSMyBuyActivity gsMyBuyActivity) {
        activity = gsMyBuyActivity;
    }

    @Override public void onRefresh() {
    }

    @Override public void onLoadMore() {
        activity.loadData(2);
    }
}
