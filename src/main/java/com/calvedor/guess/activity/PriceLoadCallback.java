package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.HttpListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

/**
 * Handles the reply to the shareType 2 notify and updates the life counter.
 */
class PriceLoadCallback implements HttpListener {

    final GoodShareResultListener parent;

    PriceLoadCallback(GoodShareResultListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int error) {

        ToastUtils.showToast("网络异常", 1);
        parent.parent.activity.hideLoading();

    }

    @Override
    public void onSuccess(Map head, String response, byte[] body) {

        // The parser updates goodInfo in place, and an empty message means success.
        String errorMessage = ResponseParser.parseGuessRecordDetail(response, parent.parent.activity.goodInfo);

        if (errorMessage.equals("")) {

            // The label shows lifeCount as it is after parsing.
            parent.parent.activity.life.setText(JKConvert.toString(parent.parent.activity.goodInfo.lifeCount));

        } else {

            ToastUtils.showToast(errorMessage, 1);

        }

        // Loading is cleared on both branches.
        parent.parent.activity.hideLoading();

    }

}
