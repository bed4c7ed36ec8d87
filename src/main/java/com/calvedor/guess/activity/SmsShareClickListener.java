/*
 * Dials the goods' contact phone on click after stripping hyphens, so 12-34 is passed on as 1234.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.smsshare.receiver.PhoneDialer;

class SmsShareClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    SmsShareClickListener(GSDiscountDetailActivity a) { activity = a; }
    @Override public void onClick(View v) {
        PhoneDialer.dial(activity.goodsInfo.contactPhone.replace("-", ""));
    }
}
