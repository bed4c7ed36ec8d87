/*
 * A tap loads the rank list through loadRank in mode 0; swipe refresh uses 1.
 */
package com.calvedor.guess.activity;

import android.view.View;

class MainThirdTabClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    MainThirdTabClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.loadRank(0);
    }
}
