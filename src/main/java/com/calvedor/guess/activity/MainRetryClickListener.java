/*
 * A tap only forwards to the sliding menu's a method; the clicked view is unused.
 */
package com.calvedor.guess.activity;

import android.view.View;

class MainRetryClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    MainRetryClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.slideMenu.a();
    }
}
