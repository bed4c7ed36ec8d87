/*
 * Handles a SwipeRefreshLayout pull for JKPullToRefresh by marking it refreshing, then forwarding
 * to its refreshListener if one is set.
 */
package com.dalbeto.control;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final JKPullToRefresh   refresh;

    RefreshListener(JKPullToRefresh refresh) {
        this.refresh = refresh;
    }

    @Override
    public void onRefresh() {
        refresh.setRefreshing(true);
        if (refresh.refreshListener != null)
            refresh.refreshListener.onRefresh();
    }
}
