/*
 * Refresh listener for GSMyGuessActivity that calls loadData(2) on load more and ignores
 * pull-to-refresh.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MyGuessTabCallback implements RefreshListener {
    final GSMyGuessActivity activity;

    MyGuessTabCallback(GSMyGuessActivity gsMyGuessActivity) {
        activity = gsMyGuessActivity;
    }

    @Override public void onRefresh() {
    }

    @Override public void onLoadMore() {
        activity.loadData(2);
    }
}
