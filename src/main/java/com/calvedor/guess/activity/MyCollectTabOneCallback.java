/*
 * Refresh listener for the collect list that calls loadData(1) on pull-to-refresh and ignores load
 * more.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MyCollectTabOneCallback implements RefreshListener {
    final GSMyCollectActivity activity;

    MyCollectTabOneCallback(GSMyCollectActivity gsMyCollectActivity) {
        activity = gsMyCollectActivity;
    }

    @Override public void onRefresh() {
        activity.loadData(1);
    }

    @Override public void onLoadMore() {
    }
}
