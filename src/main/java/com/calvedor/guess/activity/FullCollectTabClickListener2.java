/*
 * Selects tab index 1 on the full-collect detail screen when its view is tapped.
 */
package com.calvedor.guess.activity;

import android.view.View;

class FullCollectTabClickListener2 implements View.OnClickListener {

    final GSFullCollectDetailActivity activity;

    FullCollectTabClickListener2(GSFullCollectDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(1);
    }

}
