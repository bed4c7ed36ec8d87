/*
 * Closes the share popup when cancel is tapped. The popup's dismiss listener then fades the
 * background out.
 */
package com.calvedor.guess.adpater;

import android.view.View;
import android.widget.PopupWindow;

class PopupCancelClickListener implements View.OnClickListener {
    final BuyListAdapter adapter;
    final PopupWindow popupWindow;

    PopupCancelClickListener(final BuyListAdapter adapter, final PopupWindow popupWindow) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(final View view) {
        this.popupWindow.dismiss();
    }
}
