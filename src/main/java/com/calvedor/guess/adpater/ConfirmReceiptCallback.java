package com.calvedor.guess.adpater;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.http.HttpCallback;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodBean;

import java.util.Map;

/**
 * Result of the confirm-receipt request. An empty message from checkNotEmpty counts as success.
 */
class ConfirmReceiptCallback implements HttpCallback {
    final AwardClickListener clickListener;

    ConfirmReceiptCallback(AwardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(int code) {
        ToastUtils.showToast("网络异常", 1);
        clickListener.adapter.activity.hideProgress();
    }

    @Override
    public void onSuccess(Map map, String response, byte[] data) {
        // On success awardStatus is set to 4 locally, so the row redraws as complete without
        // reloading the list.
        String message = ResponseParser.checkNotEmpty(response);

        if (message.equals("")) {
            ((GoodBean)clickListener.adapter.items.get(clickListener.position)).awardStatus = 4;
            clickListener.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(message, 1);
        }

        // Runs on both outcomes, so the progress dialog never stays open after a reply.
        clickListener.adapter.activity.hideProgress();
    }
}
