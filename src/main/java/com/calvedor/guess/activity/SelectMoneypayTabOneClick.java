/*
 * Click listener that calls selectPayType(0) on the payment activity.
 */
package com.calvedor.guess.activity;

import android.view.View;

class SelectMoneypayTabOneClick implements View.OnClickListener {
    final GSMoneypayActivity activity;

    SelectMoneypayTabOneClick(GSMoneypayActivity gsMoneypayActivity) {
        activity = gsMoneypayActivity;
    }

    @Override public void onClick(View v) {
        activity.selectPayType(0);
    }
}
