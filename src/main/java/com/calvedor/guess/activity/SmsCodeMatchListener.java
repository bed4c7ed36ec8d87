/*
 * Puts a verification code from an incoming SMS into the bind screen's code field, but only when
 * the whole message matches the pattern.
 */
package com.calvedor.guess.activity;

import com.dalbeto.smsshare.receiver.SmsListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//短信验证码监听
class SmsCodeMatchListener implements SmsListener {
	final BindSendCodeCallback owner;
	
	SmsCodeMatchListener(BindSendCodeCallback sender) {
		owner = sender;
	}
	
	@Override
	public void onSmsReceived(String message) {
		//根据指定格式解析短信并填入验证码
		Pattern pattern = Pattern.compile("^.+猜中拿走.+?([0-9]{4,6}).+");
		Matcher matcher = pattern.matcher(message);
		if (matcher.matches()) {
			owner.owner.owner.activity.codeEdit.setText(matcher.group(1));
		}
	}
}
