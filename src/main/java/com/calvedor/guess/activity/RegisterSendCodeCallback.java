/*
 * First step of sending a verification code: it handles the secret key reply to
 * RegisterSendCodeClickListener's request. When parsing succeeds, the parser has put the key in a
 * StringBuffer, and the key goes with the phone number into the code request that
 * RegisterCodeCallback handles. Otherwise the code area returns to child 0.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

// 提交获取验证码的回调
class RegisterSendCodeCallback implements RequestListener {

    /**
     * Package-visible so RegisterCodeCallback can reach the activity.
     */
    final RegisterSendCodeClickListener sendListener;

    RegisterSendCodeCallback(RegisterSendCodeClickListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast("网络异常", 1);
        sendListener.activity.verifyCodeSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onSuccess(Map header, String text, byte[] data) {
        StringBuffer sSecretKey = new StringBuffer();
        String result = ResponseParser.parseSecretKey(text, sSecretKey);
        if (result.equals("")) {
            //发送验证码请求
            RequestFactory.buildVerCodeRequest(new RegisterCodeCallback(this), sendListener.activity.userNameEdit.getInputText(), 1, sSecretKey.toString());
        }
        else {
            ToastUtils.showToast(result, 1);
            sendListener.activity.verifyCodeSwitcher.setDisplayedChild(0);
        }
    }

}
