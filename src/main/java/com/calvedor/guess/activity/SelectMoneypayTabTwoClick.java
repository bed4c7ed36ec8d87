/*
 * Click listener that calls selectPayType(1) on the payment activity.
 */
package com.calvedor.guess.activity;

import android.view.View;

class SelectMoneypayTabTwoClick implements View.OnClickListener {
    final GSMoneypayActivity activity;

    SelectMoneypayTabTwoClick(GSMoneypayActivity gsMoneypayActivity) {
        activity = gsMoneypayActivity;
    }

    @Override public void onClick(View v) {
        activity.selectPayType(1);
    }
}
