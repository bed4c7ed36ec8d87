package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup menu item handler that closes its popup first and then calls the detail activity's share
 * with platform code 2.
 */
class DetailShareMenuListener implements View.OnClickListener {
    final GSFullCollectDetailActivity activity;
    final PopupWindow popupWindow;

    DetailShareMenuListener(GSFullCollectDetailActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        activity.share(2);
    }
}
