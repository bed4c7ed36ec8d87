/*
 * Selects tab index 0 on the good detail screen when its view is tapped.
 */
package com.calvedor.guess.activity;

import android.view.View;

class StepDownClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    StepDownClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(0);
    }

}
