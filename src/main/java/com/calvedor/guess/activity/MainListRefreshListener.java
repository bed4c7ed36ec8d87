/*
 * A swipe refresh reloads the custom-share list in mode 1, where the first-tab click uses mode 0.
 */
package com.calvedor.guess.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class MainListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GSMainActivity activity;

    MainListRefreshListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {
        activity.loadCustomShare(1);
    }
}
