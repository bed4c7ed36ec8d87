/*
 * Forwards load-more events from the record list to loadData(2). Pull-to-refresh events are left
 * empty and do nothing.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

class MyRecordLoadListener implements RefreshListener{
    final GSMyRecordActivity activity;

    MyRecordLoadListener(GSMyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        activity.loadData(2);
    }
}
