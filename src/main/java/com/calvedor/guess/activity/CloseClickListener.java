/*
 * Closes the good list screen by finishing the activity held since construction.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final GSGoodListActivity activity;

    CloseClickListener(GSGoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
