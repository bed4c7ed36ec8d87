package com.calvedor.guess.adpater;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.http.HttpCallback;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodInfo;

import java.util.Map;

/**
 * Server reply to the share notification. An empty message from checkReturnCode counts as success.
 */
class ShareResultCallback implements HttpCallback {
    final ShareCallback parent;

    ShareResultCallback(ShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code) {
        ToastUtils.showToast("网络异常", 1);
        parent.adapter.activity.hideProgress();
    }

    @Override
    public void onSuccess(Map map, String response, byte[] data) {
        String message = ResponseParser.checkReturnCode(response, new GoodInfo());

        if (message.equals("")) {
            // The raised shareCount lets the next AwardClickListener click open the claim screen
            // instead of the share popup.
            parent.guess.shareCount += 1;
        } else {
            ToastUtils.showToast(message, 1);
        }

        parent.adapter.activity.hideProgress();
    }
}
