/*
 * On click, calls showShareDialog on GSPromoteActivity. No data is reloaded by this listener.
 */
package com.calvedor.guess.activity;

import android.view.View;

class PromoteRefreshClickListener implements View.OnClickListener{
    final GSPromoteActivity activity;

    PromoteRefreshClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.showShareDialog();
    }
}
