/*
 * Runs the activity's fade-out whenever the popup window closes, however the dismissal was
 * triggered.
 */
package com.calvedor.guess.activity;

import android.widget.PopupWindow;

class ActivityDismissListener implements PopupWindow.OnDismissListener {
    final GSDiscountDetailActivity activity;
    ActivityDismissListener(GSDiscountDetailActivity a) { activity = a; }
    @Override public void onDismiss() { activity.fadeOut(); }
}
