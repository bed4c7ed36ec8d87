/*
 * When a popup closes, tells the good detail screen to fade its black mask out again.
 */
package com.calvedor.guess.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final GSGoodDetailActivity activity;

    PopupDismissListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.fadeOutMask();
    }

}
