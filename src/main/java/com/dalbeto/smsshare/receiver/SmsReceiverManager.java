/*
 * Registers one shared receiver for SMS_RECEIVED with filter priority 1000 and stores the listener
 * that it calls; a non-null callback marks the receiver as registered.
 */
package com.dalbeto.smsshare.receiver;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.dalbeto.app.AppContext;

public class SmsReceiverManager {

    private static BroadcastReceiver receiver = new SmsBroadcastReceiver();
    static SmsListener callback = null;

    public static void unregister()
    {
        // Acts only while a callback is set, so a second unregister call does nothing.
        if(callback!=null)
        {
            callback = null;
            AppContext.context.unregisterReceiver(receiver);
        }
    }

    public static void register(SmsListener callback) {
        // An existing registration is removed first so the receiver is not registered twice.
        if(SmsReceiverManager.callback!=null)
        {
            unregister();
        }
        SmsReceiverManager.callback = callback;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        AppContext.context.registerReceiver(receiver, intentFilter);
    }
}
