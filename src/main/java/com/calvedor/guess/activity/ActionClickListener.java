/*
 * Reloads the discount detail when the attached view is clicked, whichever view fired the click.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    ActionClickListener(GSDiscountDetailActivity a) { activity = a; }
    @Override public void onClick(View v) { activity.loadDetail(); }
}
