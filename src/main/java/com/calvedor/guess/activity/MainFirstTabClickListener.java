/*
 * A tap starts the custom-share load in mode 0, where swipe refresh passes 1 and load-more passes
 * 2.
 */
package com.calvedor.guess.activity;

import android.view.View;

class MainFirstTabClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    MainFirstTabClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.loadCustomShare(0);
    }
}
