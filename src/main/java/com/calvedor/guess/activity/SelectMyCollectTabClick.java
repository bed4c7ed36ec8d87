/*
 * Click listener that reloads the collect list as a first load by calling loadData(0).
 */
package com.calvedor.guess.activity;

import android.view.View;

class SelectMyCollectTabClick implements View.OnClickListener {
    final GSMyCollectActivity activity;

    SelectMyCollectTabClick(GSMyCollectActivity gsMyCollectActivity) {
        activity = gsMyCollectActivity;
    }

    @Override public void onClick(View v) {
        activity.loadData(0);
    }
}
