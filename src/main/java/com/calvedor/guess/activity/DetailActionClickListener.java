/*
 * Click handler that makes the owning detail activity run loadDetail, so any view it is attached
 * to restarts the detail load.
 */
package com.calvedor.guess.activity;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {
    final GSFullCollectDetailActivity activity;

    DetailActionClickListener(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadDetail();
    }
}
