/*
 * Selects the first payment option on click by calling selectPayType(0) on GSPayActivity.
 */
package com.calvedor.guess.activity;

import android.view.View;

class PayFirstTabClickListener implements View.OnClickListener{
    final GSPayActivity activity;

    PayFirstTabClickListener(GSPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.selectPayType(0);
    }
}
