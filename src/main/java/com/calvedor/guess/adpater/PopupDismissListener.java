/*
 * Runs the adapter's fade-out whenever the share popup closes, whether by cancel, a share entry or
 * an outside touch.
 */
package com.calvedor.guess.adpater;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MyGuessAdapter adapter;

    PopupDismissListener(MyGuessAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        adapter.fadeOut();
    }
}
