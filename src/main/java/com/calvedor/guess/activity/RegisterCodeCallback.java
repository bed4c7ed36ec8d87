/*
 * Second step of sending a verification code: it handles the reply to the code request made by
 * RegisterSendCodeCallback. On success it replaces the activity's countdown timer with a fresh one
 * and starts it. It also registers an SMS listener that can fill in the code. On failure or a
 * network error, the code area switches back to child 0.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.holder.IntHolder;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

// 提交获取验证码的回调
class RegisterCodeCallback implements RequestListener {

    /**
     * Package-visible so SmsCodeReceiver can follow the chain back to the activity.
     */
    final RegisterSendCodeCallback codeListener;

    RegisterCodeCallback(RegisterSendCodeCallback codeListener) {
        this.codeListener = codeListener;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast("网络异常", 1);
        codeListener.sendListener.activity.verifyCodeSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onSuccess(Map header, String text, byte[] data) {
        IntHolder seconds = new IntHolder(0);
        String result = ResponseParser.parsePhoneError(text);
        if (result.equals("")) {

            // Runs 30000 ms in 500 ms steps; the timer's onFinish also puts the switcher back on
            // child 0.
            codeListener.sendListener.activity.timerHandler = new RegisterCountDownTimer(codeListener.sendListener.activity, 30000, 500);
            codeListener.sendListener.activity.countDownButton.setText("重新获取" + JKConvert.toString(seconds.value) + "s");
            codeListener.sendListener.activity.timerHandler.start();

            // 注册短信监听
            SmsReceiverManager.register(new SmsCodeReceiver(this));

        }
        else {
            ToastUtils.showToast(result, 1);
            codeListener.sendListener.activity.verifyCodeSwitcher.setDisplayedChild(0);
        }
    }

}
