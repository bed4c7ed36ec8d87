/*
 * Reloads the record list on click by calling loadData with 0, the number MyRecordListCallback
 * documents as first load.
 */
package com.calvedor.guess.activity;

import android.view.View;

class MyRecordRefreshClickListener implements View.OnClickListener{
    final GSMyRecordActivity activity;

    MyRecordRefreshClickListener(GSMyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadData(0);
    }
}
