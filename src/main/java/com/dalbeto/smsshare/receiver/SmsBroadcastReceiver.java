/*
 * Receives SMS broadcasts and decodes each PDU in the "pdus" extra into an SmsMessage. It passes
 * each message body to the callback stored in SmsReceiverManager, one call per PDU.
 */
package com.dalbeto.smsshare.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

final class SmsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (null != bundle)
        {
            Object[] smsObj = (Object[]) bundle.get("pdus");
            SmsMessage[] smsArray = new SmsMessage[smsObj.length];
            for (int i = 0; i < smsObj.length; i++)
            {
                smsArray[i] = SmsMessage.createFromPdu((byte[]) smsObj[i]);
            }
            for (SmsMessage message : smsArray)
            {
                // Parts of a multi-part message arrive as separate calls here; they are not
                // joined.
                String content = message.getDisplayMessageBody();
                // The shared callback is read again for each message, so clearing it stops
                // delivery of the remaining parts.
                if(SmsReceiverManager.callback!=null)
                {
                    SmsReceiverManager.callback.onSmsReceived(content);
                }
            }
        }
    }
}
