/*
 * Refresh listener that answers only load-more events, by calling loadData(2). Its pull-to-refresh
 * method is empty.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MessageLoadMoreCallback implements RefreshListener {
    final GSMessageActivity activity;

    MessageLoadMoreCallback(GSMessageActivity gsMessageActivity) {
        activity = gsMessageActivity;
    }

    @Override public void onRefresh() {
    }

    @Override public void onLoadMore() {
        activity.loadData(2);
    }
}
