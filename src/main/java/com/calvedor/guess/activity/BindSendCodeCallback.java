/*
 * Handles the response to the bind flow's verification-code request, which BindVerifyCallback
 * sends once it has a key. On success it starts a 30-second ResendCountDownTimer and registers an
 * SMS listener that can fill the code field. On a network error, or an error text from the parser,
 * it shows a toast and sets the status switcher back to child 0.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;
import com.dalbeto.holder.IntHolder;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

//绑定中发送获取验证码请求的回调接口实现
class BindSendCodeCallback implements RequestListener {
	/**
	 * The bind activity is reached through two owner hops, owner.owner.activity.
	 */
	final BindVerifyCallback owner;
	
	BindSendCodeCallback(BindVerifyCallback sender) {
		owner = sender;
	}
	
	@Override
	public void onError(int nErrCode) {
		ToastUtils.showToast("网络异常", 1);
		owner.owner.activity.statusSwitcher.setDisplayedChild(0);
	}
	
	@Override
	public void onSuccess(Map mapHeads, String strBody, byte[] byBody) {
		IntHolder seconds = new IntHolder(0);
		String errorInfo = ResponseParser.parsePhoneError(strBody);
		if (errorInfo.equals("")) {
			//开启倒计时，等待验证码
			owner.owner.activity.resendTimer = new ResendCountDownTimer(owner.owner.activity, 30 * 1000, 500);
			owner.owner.activity.resendTextView.setText("重新获取" + JKConvert.toString(seconds.value) + "s");
			owner.owner.activity.resendTimer.start();
			// SmsCodeMatchListener reaches the activity's code field through this callback's owner
			// chain.
			SmsReceiverManager.register(new SmsCodeMatchListener(this));
		} else {
			ToastUtils.showToast(errorInfo, 1);
			owner.owner.activity.statusSwitcher.setDisplayedChild(0);
		}
	}
}
