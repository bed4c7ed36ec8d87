package com.calvedor.guess.activity;

import android.view.View;

/**
 * Click handler that selects tab index 0 on the detail activity, whichever view it is attached to.
 */
class DetailTabClickListener implements View.OnClickListener {
    final GSFullCollectDetailActivity activity;

    DetailTabClickListener(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(0);
    }
}
