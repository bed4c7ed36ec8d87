/*
 * A swipe refresh reloads the rank list in mode 1, while the third tab's click loads it in mode 0.
 */
package com.calvedor.guess.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class MainThirdListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GSMainActivity activity;

    MainThirdListRefreshListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {
        activity.loadRank(1);
    }
}
