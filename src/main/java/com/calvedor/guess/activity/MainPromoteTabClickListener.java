/*
 * A tap moves the main pager to page 2; the click itself updates no tab state.
 */
package com.calvedor.guess.activity;

import android.view.View;

class MainPromoteTabClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    MainPromoteTabClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.mainPager.setCurrentItem(2);
    }
}
