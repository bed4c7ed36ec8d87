/*
 * Counts down the wait before a code can be requested again. Each tick writes the remaining whole
 * seconds onto the button, and the code area returns to child 0 when the countdown ends.
 */
package com.calvedor.guess.activity;

import android.os.CountDownTimer;

import com.dalbeto.algorithm.JKConvert;

// 验证码重新获取的倒计时
class RegisterCountDownTimer extends CountDownTimer {

    private final GSRegisterActivity activity;

    public RegisterCountDownTimer(GSRegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.verifyCodeSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 29,600 ms left shows as 29s.
        activity.countDownButton.setText("重新获取" + JKConvert.toString(millisUntilFinished / 1000) + "s");
    }

}
