/*
 * Fades BuyListAdapter's background out each time the share popup closes, whichever option or
 * outside touch closed it.
 */
package com.calvedor.guess.adpater;

import android.widget.PopupWindow;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {
    final BuyListAdapter adapter;

    SharePopupDismissListener(final BuyListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onDismiss() {
        this.adapter.fadeOut();
    }
}
