/*
 * Selects tab index 1 on the good detail screen when its view is tapped.
 */
package com.calvedor.guess.activity;

import android.view.View;

class StepUpClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    StepUpClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(1);
    }

}
