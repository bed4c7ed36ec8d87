/*
 * Refresh listener that answers only pull-to-refresh, by calling loadData(1). Its load-more method
 * does nothing.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MessageRefreshCallback implements RefreshListener {
    final GSMessageActivity activity;

    MessageRefreshCallback(GSMessageActivity gsMessageActivity) {
        activity = gsMessageActivity;
    }

    @Override public void onRefresh() {
        activity.loadData(1);
    }

    @Override public void onLoadMore() {
    }
}
