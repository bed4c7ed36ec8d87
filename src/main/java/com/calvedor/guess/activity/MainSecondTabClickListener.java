/*
 * A tap loads the system-share list in mode 0, distinct from refresh's 1 and load-more's 2.
 */
package com.calvedor.guess.activity;

import android.view.View;

class MainSecondTabClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    MainSecondTabClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.loadSystemShare(0);
    }
}
