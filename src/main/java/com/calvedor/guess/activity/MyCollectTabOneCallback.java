package com.calvedor.guess.activity;

import com.dalbeto.listener.RefreshListener;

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
