/*
 * First network step of binding a phone. It parses a secret key from the response and, when the
 * parser returns no error text, requests a verification code for the typed phone number with type
 * 3 and that key. The reply goes to BindSendCodeCallback. Any failure shows a toast and returns
 * the status switcher to child 0.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

//绑定中获取密钥的回调接口实现
class BindVerifyCallback implements RequestListener {
	final BindSendCodeListener owner;
	
	BindVerifyCallback(BindSendCodeListener sender) {
		owner = sender;
	}
	
	@Override
	public void onError(int nErrCode) {
		ToastUtils.showToast("网络异常", 1);
		owner.activity.statusSwitcher.setDisplayedChild(0);
	}
	
	@Override
	public void onSuccess(Map mapHeads, String strBody, byte[] byBody) {
		// parseSecretKey writes the key into this buffer, and an empty returned string means
		// success.
		StringBuffer encodedKey = new StringBuffer();
		String errorInfo = ResponseParser.parseSecretKey(strBody, encodedKey);
		if (errorInfo.equals("")) {
			//联网，请求发送绑定手机验证码
			RequestFactory.buildVerCodeRequest(new BindSendCodeCallback(this), owner.activity.phoneInput.getInputText(), 3, encodedKey.toString());
		} else {
			ToastUtils.showToast(errorInfo, 1);
			owner.activity.statusSwitcher.setDisplayedChild(0);
		}
	}
}
