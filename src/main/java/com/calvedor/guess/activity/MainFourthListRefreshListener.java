/*
 * A swipe refresh reloads the full-collect list in mode 1, between the tab click's mode 0 and
 * load-more's mode 2.
 */
package com.calvedor.guess.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class MainFourthListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GSMainActivity activity;

    MainFourthListRefreshListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {
        activity.loadFullCollect(1);
    }
}
