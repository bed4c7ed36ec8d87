package com.calvedor.guess.activity;

import android.view.View;

class LoadClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    LoadClickListener(GSDiscountDetailActivity a) { activity = a; }
    /**
     * Clicks go straight to loadFullImage; the view is ignored.
     */
    @Override public void onClick(View v) { activity.loadFullImage(); }
}
