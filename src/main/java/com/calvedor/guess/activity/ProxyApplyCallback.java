/*
 * Handles the reply to the agent application sent by ProxyApplyClickListener. An accepted reply
 * sets the enableSound flag in the activity's proxyInfo and disables the apply button with its
 * applied label. A rejected reply or a network error only shows a toast. The loading dialog is
 * hidden on every path.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

// 申请的回调
class ProxyApplyCallback implements RequestListener {

    private final ProxyApplyClickListener applyListener;

    ProxyApplyCallback(ProxyApplyClickListener applyListener) {
        this.applyListener = applyListener;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast("网络异常", 1);
        applyListener.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map header, String text, byte[] data) {
        String result = ResponseParser.checkOk(text);
        if (result.equals("")) {
            ToastUtils.showToast("申请成功", 1);
            applyListener.activity.proxyInfo.enableSound = true;
            applyListener.activity.applyButton.setText("已申请");
            applyListener.activity.applyButton.setEnabled(false);
        }
        else {
            ToastUtils.showToast(result, 1);
        }
        applyListener.activity.loadingDialog.dismiss();
    }

}
