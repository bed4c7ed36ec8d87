/*
 * On click, reads the text currently shown in the order's telephone view and passes it to
 * PhoneDialer.dial. That text is whatever OrderInfoCallback last displayed.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.smsshare.receiver.PhoneDialer;

class OrderShareClickListener implements View.OnClickListener{
    final GSOrderActivity activity;

    OrderShareClickListener(GSOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhoneDialer.dial(activity.telephoneText.getText().toString());
    }
}
