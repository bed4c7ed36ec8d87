package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.holder.IntHolder;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

/**
 * Final step of the send-code chain, handling the verification-code response. Errors show a toast
 * and restore verifyCodeSwitcher child 0. On success it stores a new countdown on the activity,
 * starts it, and registers SmsCodeMatcher so an incoming SMS can fill in the code.
 */
class ForgotSmsCodeCallback implements RequestListener {
    final ForgotSendCodeCallback sendCodeCallback;

    ForgotSmsCodeCallback(ForgotSendCodeCallback sendCodeCallback) {
        this.sendCodeCallback = sendCodeCallback;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast("网络异常", 1);
        sendCodeCallback.sendCodeClick.activity.verifyCodeSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onSuccess(Map headers, String body, byte[] data) {
        IntHolder voiceCode = new IntHolder(0);
        String error = ResponseParser.parsePhoneError(body);
        if (!error.equals("")) {
            ToastUtils.showToast(error, 1);
            sendCodeCallback.sendCodeClick.activity.verifyCodeSwitcher.setDisplayedChild(0);
            return;
        }

        // A 30-second countdown with 500 ms ticks, kept in the activity's countDownTask field;
        // when it ends, it switches verifyCodeSwitcher back to child 0.
        sendCodeCallback.sendCodeClick.activity.countDownTask = new ForgotCountdownTimer(
                sendCodeCallback.sendCodeClick.activity, 30000L, 500L);

        // voiceCode is created as 0 and not changed here, so this label reads 0 seconds until the
        // timer's first tick overwrites it.
        sendCodeCallback.sendCodeClick.activity.countDownButton.setText(
                "重新获取" + JKConvert.toString(voiceCode.value) + "s");
        sendCodeCallback.sendCodeClick.activity.countDownTask.start();

        SmsReceiverManager.register(new SmsCodeMatcher(this));
    }
}
