/*
 * Retry handler that makes the award activity load its award data again when clicked.
 */
package com.calvedor.guess.activity;

import android.view.View;

class AwardRefreshListener implements View.OnClickListener {

    final GSAwardActivity activity;

    AwardRefreshListener(GSAwardActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadAward();
    }
}
