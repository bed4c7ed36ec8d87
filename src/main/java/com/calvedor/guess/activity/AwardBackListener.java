/*
 * Back button handler that ends the award activity it holds when clicked.
 */
package com.calvedor.guess.activity;

import android.view.View;

class AwardBackListener implements View.OnClickListener {

    final GSAwardActivity activity;

    AwardBackListener(GSAwardActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
