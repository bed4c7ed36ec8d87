/*
 * A tap loads the full-collect list through the activity's loadFullCollect in mode 0, the
 * first-load mode.
 */
package com.calvedor.guess.activity;

import android.view.View;

class MainFourthTabClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    MainFourthTabClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.loadFullCollect(0);
    }
}
