/*
 * Handles the Qzone option of the share popup. It dismisses the popup, then shares the good's name
 * with a fixed URL rather than the good's own share URL, passing 4 as the first argument.
 */
package com.calvedor.guess.adpater;

import android.view.View;
import android.widget.PopupWindow;

class QzoneShareClickListener implements View.OnClickListener {
    final BuyListAdapter adapter;
    final PopupWindow popupWindow;
    final String shareTitle;

    QzoneShareClickListener(final BuyListAdapter adapter, final PopupWindow popupWindow, final String shareTitle) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onClick(final View view) {
        this.popupWindow.dismiss();
        this.adapter.shareGuess(4, this.shareTitle, "http://www.sharesite.example/");
    }
}
