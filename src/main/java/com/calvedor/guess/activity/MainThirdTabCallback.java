/*
 * onRefresh does nothing, and load-more asks the activity's loadCustomShare for more items in mode
 * 2.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MainThirdTabCallback implements RefreshListener {
    final GSMainActivity activity;

    MainThirdTabCallback(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        activity.loadCustomShare(2);
    }
}
