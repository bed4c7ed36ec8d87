/*
 * Reads incoming SMS text. When a message matches the expected pattern, it copies the 4 to 6 digit
 * code into the registration code field, reaching the activity back through RegisterCodeCallback.
 */
package com.calvedor.guess.activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalbeto.smsshare.receiver.SmsListener;

// 短信监听接口
class SmsCodeReceiver implements SmsListener {

    private final RegisterCodeCallback codeCallback;

    SmsCodeReceiver(RegisterCodeCallback codeCallback) {
        this.codeCallback = codeCallback;
    }

    @Override
    public void onSmsReceived(String sms) {
        Pattern p = Pattern.compile("^.+猜中拿走.+?([0-9]{4,6}).+");
        Matcher m = p.matcher(sms);

        if (m.matches()) {
            codeCallback.codeListener.sendListener.activity.codeEdit.setText(m.group(1));
        }
    }

}
