/*
 * Closes the share popup first, then shares the goods with type 4 from the discount detail screen.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

class ShareQqClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    final PopupWindow window;
    ShareQqClickListener(GSDiscountDetailActivity a, PopupWindow w) { activity = a; window = w; }
    @Override public void onClick(View v) { window.dismiss(); activity.shareGoods(4); }
}
