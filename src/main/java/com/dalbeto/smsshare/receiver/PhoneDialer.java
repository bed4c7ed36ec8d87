/*
 * Places a call to the given number at once with ACTION_CALL, started from the current activity;
 * the number is appended to "tel:" as it is.
 */
package com.dalbeto.smsshare.receiver;

import android.content.Intent;
import android.net.Uri;

import com.dalbeto.config.JKSystem;

public class PhoneDialer {

    public static void dial(String phoneNumber)
    {
        Intent dialIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phoneNumber));
        JKSystem.GetCurrentActivity().startActivity(dialIntent);
    }
}
