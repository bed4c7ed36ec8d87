/*
 * Countdown behind the bind screen's resend label. Each tick rewrites the label with the whole
 * seconds left, and finishing returns the status switcher to child 0.
 */
package com.calvedor.guess.activity;

import android.os.CountDownTimer;

import com.dalbeto.algorithm.JKConvert;

class ResendCountDownTimer extends CountDownTimer {
	final GSBindActivity activity;
	
	public ResendCountDownTimer(GSBindActivity sender, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = sender;
	}
	
	@Override
	public void onFinish() {
		activity.statusSwitcher.setDisplayedChild(0);
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction. Example: 29500 ms left shows 29s.
		activity.resendTextView.setText("重新获取" + JKConvert.toString(millisUntilFinished / 1000) + "s");
	}
};
