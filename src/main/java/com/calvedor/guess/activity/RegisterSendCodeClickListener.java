/*
 * Starts the verification code flow. With a phone number entered, it shows the waiting state and
 * requests a secret key, which RegisterSendCodeCallback turns into the actual code request.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

// 提交获取验证码的处理
class RegisterSendCodeClickListener implements View.OnClickListener {

    final GSRegisterActivity activity;

    RegisterSendCodeClickListener(GSRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // An empty number only shows a toast; the switcher stays as it was and nothing is sent.
        if (activity.userNameEdit.getInputText().length() == 0) {
            ToastUtils.showToast("请输入您的手机号", 1);
        }
        else {
            // 显示验证码等待界面
            activity.countDownButton.setText("正在获取...");
            activity.verifyCodeSwitcher.setDisplayedChild(1);
            // 发送请求
            RequestFactory.buildSecretKeyRequest(new RegisterSendCodeCallback(this), activity.userNameEdit.getInputText());
        }
    }

}
