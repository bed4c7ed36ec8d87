package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the given popup window on click and nothing more, unlike the share listeners that also
 * dismiss it.
 */
class DismissPopupClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    final PopupWindow window;
    DismissPopupClickListener(GSDiscountDetailActivity a, PopupWindow w) { activity = a; window = w; }
    @Override public void onClick(View v) { window.dismiss(); }
}
