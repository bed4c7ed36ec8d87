/*
 * A swipe refresh reloads the system-share list in mode 1, where the tab click uses 0 and
 * load-more 2.
 */
package com.calvedor.guess.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class MainSecondListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GSMainActivity activity;

    MainSecondListRefreshListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {
        activity.loadSystemShare(1);
    }
}
