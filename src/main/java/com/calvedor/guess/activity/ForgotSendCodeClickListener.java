package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

/**
 * First step of the send-code chain. An empty phone is rejected with a toast. Otherwise the button
 * is labelled as fetching, verifyCodeSwitcher shows child 1 and a secret key is requested, handled
 * by ForgotSendCodeCallback.
 */
class ForgotSendCodeClickListener implements View.OnClickListener {
    final GSForgotActivity activity;

    ForgotSendCodeClickListener(GSForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.userNameEdit.getInputText().length() == 0) {
            ToastUtils.showToast("请输入您的手机号", 1);
            return;
        }
        activity.countDownButton.setText("正在获取...");
        activity.verifyCodeSwitcher.setDisplayedChild(1);
        RequestFactory.buildSecretKeyRequest(new ForgotSendCodeCallback(this), activity.userNameEdit.getInputText());
    }
}
