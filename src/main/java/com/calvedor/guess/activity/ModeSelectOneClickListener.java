/*
 * Switches the discount detail screen to tab 1 on click; tab 0 has its own listener.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ModeSelectOneClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    ModeSelectOneClickListener(GSDiscountDetailActivity a) { activity = a; }
    @Override public void onClick(View v) { activity.switchTab(1); }
}
