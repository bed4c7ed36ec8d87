package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click handler that only closes the popup it was built with, leaving any follow-up work to that
 * popup's own dismiss listener.
 */
class DetailPopupDismissListener implements View.OnClickListener {
    final GSFullCollectDetailActivity activity;
    final PopupWindow popupWindow;

    DetailPopupDismissListener(GSFullCollectDetailActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
