/*
 * Switches the discount detail screen to tab 0 on click; tab 1 has its own listener.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ModeSelectZeroClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    ModeSelectZeroClickListener(GSDiscountDetailActivity a) { activity = a; }
    @Override public void onClick(View v) { activity.switchTab(0); }
}
