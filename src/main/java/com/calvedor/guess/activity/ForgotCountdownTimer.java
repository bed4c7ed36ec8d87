package com.calvedor.guess.activity;

import android.os.CountDownTimer;

import com.dalbeto.algorithm.JKConvert;

/**
 * Countdown behind the resend-code button. Each tick writes the whole seconds left into the button
 * label, and when time runs out, verifyCodeSwitcher goes back to child 0 so the send button can be
 * used again.
 */
class ForgotCountdownTimer extends CountDownTimer {
    final GSForgotActivity activity;

    public ForgotCountdownTimer(GSForgotActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.verifyCodeSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 29500 ms left is shown as 29.
        activity.countDownButton.setText("重新获取" + JKConvert.toString(millisUntilFinished / 1000) + "s");
    }
}
