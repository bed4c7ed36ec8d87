/*
 * Maps the pull-to-refresh event to loadGoods mode 1, which replaces the list. Load-more events
 * are ignored here and handled by ListLoadMoreListener.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class ListRefreshListener implements RefreshListener {

    final GSGoodListActivity activity;

    ListRefreshListener(GSGoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadGoods(1);
    }

    @Override
    public void onLoadMore() {
    }

}
