/*
 * Receives the result of the receive confirmation that AwardClickListener starts. An empty message
 * from ResponseParser.checkNotEmpty counts as success: the row's GoodBean gets status 4 and the
 * adapter redraws, so getView shows that row with a disabled button. Any other message is shown as
 * a toast. The progress dialog is closed on the error path and on both success branches.
 */
package com.calvedor.guess.adpater;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodBean;

import java.util.Map;

class ConfirmReceiptCallback implements RequestListener {
    final AwardClickListener clickListener;

    ConfirmReceiptCallback(AwardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast("网络异常", 1);
        clickListener.adapter.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map map, String response, byte[] data) {
        String message = ResponseParser.checkNotEmpty(response);

        if (message.equals("")) {
            ((GoodBean)clickListener.adapter.items.get(clickListener.position)).status = 4;
            clickListener.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(message, 1);
        }

        clickListener.adapter.activity.dismissDialog();
    }
}
