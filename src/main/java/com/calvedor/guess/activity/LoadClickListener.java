package com.calvedor.guess.activity;

import android.view.View;

class LoadClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    LoadClickListener(GSDiscountDetailActivity a) { activity = a; }
    /**
     * Clicks open the share sheet; the view is ignored.
     */
    @Override public void onClick(View v) { activity.showShareMenu(); }
}
