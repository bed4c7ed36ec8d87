/*
 * Ends the detail screen's share flow. If parseShareStatus returns text for the share-notice
 * reply, that text is toasted. The message is cleared on success and on error alike.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class ShareRequestCallback implements RequestListener {
    final ShareResultCallback parent;
    ShareRequestCallback(ShareResultCallback p) { parent = p; }

    @Override
    public void onError(int i) {
        ToastUtils.showToast("网络异常", 1);
        parent.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {
        String s1 = ResponseParser.parseShareStatus(s);
        if (!s1.equals("")) ToastUtils.showToast(s1, 1);
        parent.activity.dismissDialog();
    }
}
