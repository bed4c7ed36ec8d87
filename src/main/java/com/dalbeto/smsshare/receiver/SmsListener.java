/*
 * Callback that the SMS receiver invokes once for each decoded message body.
 */
package com.dalbeto.smsshare.receiver;

public interface SmsListener {
    public void onSmsReceived(String content);
}
