/*
 * Maps the list's load-more event to loadGoods mode 2, which appends the next page. Refresh events
 * are ignored here; ListRefreshListener maps them to mode 1.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class ListLoadMoreListener implements RefreshListener {

    final GSGoodListActivity activity;

    ListLoadMoreListener(GSGoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        activity.loadGoods(2);
    }

}
