/*
 * onRefresh does nothing, while load-more asks the activity's loadFullCollect for more
 * full-collect items in mode 2.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MainFourthTabCallback implements RefreshListener {
    final GSMainActivity activity;

    MainFourthTabCallback(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        activity.loadFullCollect(2);
    }
}
