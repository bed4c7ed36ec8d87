/*
 * Click handler that moves the main activity's pager to page 0, alongside the tab handlers for
 * pages 1 and 2.
 */
package com.calvedor.guess.activity;

import android.view.View;

class HomeTabClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    HomeTabClickListener(GSMainActivity gSMainActivity) {
        this.activity = gSMainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mainPager.setCurrentItem(0);
    }
}
