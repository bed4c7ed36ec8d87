/*
 * Handles the server's reply to a message delete. On success it removes the row's item from
 * MessageListAdapter and refreshes the list; otherwise it shows a toast.
 */
package com.calvedor.guess.adpater;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class DeleteRequestCallback implements RequestListener {
    final ConfirmDeleteListener confirmListener;

    DeleteRequestCallback(final ConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onError(final int n) {
        // Any network error shows a generic toast and leaves the item in the list.
        ToastUtils.showToast("网络异常", 1);
    }

    @Override
    public void onSuccess(final Map map, final String s, final byte[] array) {
        final String checkSuccess = ResponseParser.checkSuccess(s);
        // An empty string from checkSuccess means success; any other value is the message shown to
        // the user.
        if (checkSuccess.equals("")) {
            // Removes by the position captured at bind time, so later items shift down: deleting
            // position 2 of 5 leaves 4 items, and the old position 3 becomes 2.
            this.confirmListener.clickListener.adapter.items.remove(this.confirmListener.clickListener.position);
            this.confirmListener.clickListener.adapter.notifyDataSetChanged();
            return;
        }
        ToastUtils.showToast(checkSuccess, 1);
    }
}
