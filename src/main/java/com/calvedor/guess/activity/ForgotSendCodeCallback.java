package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

/**
 * Second step of the send-code chain, handling the secret-key response. A network or parse error
 * shows a toast and sets verifyCodeSwitcher back to child 0, so the send button can be tapped
 * again. On success, the key the parser filled into registerKey is passed with the phone and type
 * 2 to the verification-code request, which ForgotSmsCodeCallback handles.
 */
class ForgotSendCodeCallback implements RequestListener {
    final ForgotSendCodeClickListener sendCodeClick;

    ForgotSendCodeCallback(ForgotSendCodeClickListener sendCodeClick) {
        this.sendCodeClick = sendCodeClick;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast("网络异常", 1);
        sendCodeClick.activity.verifyCodeSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onSuccess(Map headers, String body, byte[] data) {
        StringBuffer registerKey = new StringBuffer();
        String error = ResponseParser.parseSecretKey(body, registerKey);
        if (!error.equals("")) {
            ToastUtils.showToast(error, 1);
            sendCodeClick.activity.verifyCodeSwitcher.setDisplayedChild(0);
            return;
        }

        RequestFactory.buildVerCodeRequest(
                new ForgotSmsCodeCallback(this),
                sendCodeClick.activity.userNameEdit.getInputText(),
                2,
                registerKey.toString()
        );
    }
}
