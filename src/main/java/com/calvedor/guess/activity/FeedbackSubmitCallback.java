/*
 * Handles the server reply to a feedback submission. On success it thanks the user and closes the
 * feedback screen; otherwise it toasts the error text.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class FeedbackSubmitCallback implements RequestListener {
    final FeedbackSubmitClickListener parent;
    FeedbackSubmitCallback(FeedbackSubmitClickListener p) { parent = p; }

    @Override
    public void onError(int i) {
        ToastUtils.showToast("网络异常", 1);
        parent.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {
        // checkStatus yields an empty string on success and the error text otherwise.
        String s1 = ResponseParser.checkStatus(s);
        if (s1.equals("")) {
            ToastUtils.showToast("感谢你的热心反馈，你的意见我们已经收到", 1);
            parent.activity.finish();
        } else {
            ToastUtils.showToast(s1, 1);
        }
        // The loading dialog is dismissed on both branches, even after finish has been called.
        parent.activity.loadingDialog.dismiss();
    }
}
