/*
 * Runs when the delete dialog is confirmed. It sends a delete request for the order number of the
 * PayInfo at the clicked row's position, and DeleteRequestCallback handles the reply.
 */
package com.calvedor.guess.adpater;

import android.content.DialogInterface;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.PayInfo;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener clickListener;

    ConfirmDeleteListener(final DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClick(final DialogInterface dialogInterface, final int n) {
        RequestFactory.buildDelMessageRequest(new DeleteRequestCallback(this), ((PayInfo) this.clickListener.adapter.items.get(this.clickListener.position)).orderNo);
    }
}
