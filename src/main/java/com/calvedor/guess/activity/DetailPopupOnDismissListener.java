package com.calvedor.guess.activity;

import android.widget.PopupWindow;

/**
 * Dismiss listener that calls the detail activity's fadeOut whenever its popup closes, however it
 * was closed.
 */
class DetailPopupOnDismissListener implements PopupWindow.OnDismissListener {
    final GSFullCollectDetailActivity activity;

    DetailPopupOnDismissListener(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.fadeOut();
    }
}
