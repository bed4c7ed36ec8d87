/*
 * Opens the share dialog of the full-collect detail screen when its view is tapped.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final GSFullCollectDetailActivity activity;

    ReloadClickListener(GSFullCollectDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showShareDialog();
    }

}
