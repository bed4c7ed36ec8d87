/*
 * Click handler that moves the main activity's pager to page 2, next to the handlers for pages 0
 * and 1.
 */
package com.calvedor.guess.activity;

import android.view.View;

class TabTwoClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    TabTwoClickListener(GSMainActivity gSMainActivity) {
        this.activity = gSMainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mainPager.setCurrentItem(2);
    }
}
