/*
 * Refresh listener for the collect list that calls loadData(2) on load more and ignores
 * pull-to-refresh.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MyCollectTabTwoCallback implements RefreshListener {
    final GSMyCollectActivity activity;

    MyCollectTabTwoCallback(GSMyCollectActivity gsMyCollectActivity) {
        activity = gsMyCollectActivity;
    }

    @Override public void onRefresh() {
    }

    @Override public void onLoadMore() {
        activity.loadData(2);
    }
}
