/*
 * Dials the good's contact phone after removing dashes; for example, "400-123-4567" becomes
 * "4001234567".
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.smsshare.receiver.PhoneDialer;

class DialPhoneClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    DialPhoneClickListener(GSGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.dial(activity.shareInfo.contactPhone.replace("-", ""));
    }

}
