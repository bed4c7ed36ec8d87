/*
 * Selects tab index 2 on the full-collect detail screen when its view is tapped.
 */
package com.calvedor.guess.activity;

import android.view.View;

class FullCollectTabClickListener implements View.OnClickListener {

    final GSFullCollectDetailActivity activity;

    FullCollectTabClickListener(GSFullCollectDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(2);
    }

}
