package com.calvedor.guess.activity;

import com.dalbeto.smsshare.receiver.SmsListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SMS listener that pulls the verification code out of incoming text and writes it into the reset
 * screen's code field.
 */
class SmsCodeMatcher implements SmsListener {
    final ForgotSmsCodeCallback smsCallback;

    SmsCodeMatcher(ForgotSmsCodeCallback smsCallback) {
        this.smsCallback = smsCallback;
    }

    @Override
    public void onSmsReceived(String sms) {
        // The whole message must match: some text, a fixed phrase, more text, then a captured run
        // of 4 to 6 digits, then at least one more character.
        Matcher matcher = Pattern.compile("^.+猜中拿走.+?([0-9]{4,6}).+").matcher(sms);
        if (matcher.matches()) {
            smsCallback.sendCodeCallback.sendCodeClick.activity.codeEdit.setText(matcher.group(1));
        }
    }
}
