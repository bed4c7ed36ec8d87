/*
 * Handles the reply to the notify request sent after a successful share with shareType 2.
 * parseIncLife updates goodInfo; on success the lives text is refreshed from goodInfo.life,
 * otherwise the message is shown. Every outcome closes the progress dialog opened by
 * GoodShareResultListener.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class PriceLoadCallback implements RequestListener {

    final GoodShareResultListener parent;

    PriceLoadCallback(GoodShareResultListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int error) {

        ToastUtils.showToast("网络异常", 1);
        parent.parent.activity.dismissDialog();

    }

    @Override
    public void onSuccess(Map head, String response, byte[] body) {

        String errorMessage = ResponseParser.parseIncLife(response, parent.parent.activity.goodInfo);

        if (errorMessage.equals("")) {

            parent.parent.activity.life.setText(JKConvert.toString(parent.parent.activity.goodInfo.life));

        } else {

            ToastUtils.showToast(errorMessage, 1);

        }

        parent.parent.activity.dismissDialog();

    }

}
