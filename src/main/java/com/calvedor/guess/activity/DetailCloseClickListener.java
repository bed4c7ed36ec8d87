package com.calvedor.guess.activity;

import android.view.View;

/**
 * Click handler that finishes the detail activity, closing the screen and returning to whatever
 * started it.
 */
class DetailCloseClickListener implements View.OnClickListener {
    final GSFullCollectDetailActivity activity;

    DetailCloseClickListener(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
