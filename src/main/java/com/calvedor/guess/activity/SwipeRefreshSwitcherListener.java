/*
 * A swipe refresh reloads a home section through loadGuessList in mode 2, handing over the
 * switcher, layout and pull-to-refresh view this instance was built with; the tab refresh click
 * passes the same three in mode 0.
 */
package com.calvedor.guess.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

import com.dalbeto.control.JKPullToRefresh;
import com.dalbeto.control.JKViewSwitcher;

class SwipeRefreshSwitcherListener implements SwipeRefreshLayout.OnRefreshListener {
    final GSMainActivity activity;
    final JKViewSwitcher switcher;
    final LinearLayout layout;
    final JKPullToRefresh refresh;

    SwipeRefreshSwitcherListener(GSMainActivity a, JKViewSwitcher v, LinearLayout l, JKPullToRefresh r) {
        this.activity = a;
        this.switcher = v;
        this.layout = l;
        this.refresh = r;
    }

    @Override
    public void onRefresh() {
        activity.loadGuessList(2, switcher, layout, refresh);
    }
}
