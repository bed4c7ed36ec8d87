/*
 * Click handler that moves the main activity's pager to page 1, next to the handlers for pages 0
 * and 2.
 */
package com.calvedor.guess.activity;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    TabOneClickListener(GSMainActivity gSMainActivity) {
        this.activity = gSMainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mainPager.setCurrentItem(1);
    }
}
