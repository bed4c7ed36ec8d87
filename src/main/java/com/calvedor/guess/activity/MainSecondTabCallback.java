/*
 * onRefresh does nothing; load-more asks the activity's loadSystemShare for further system-share
 * items with mode 2.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MainSecondTabCallback implements RefreshListener {
    final GSMainActivity activity;

    MainSecondTabCallback(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        activity.loadSystemShare(2);
    }
}
