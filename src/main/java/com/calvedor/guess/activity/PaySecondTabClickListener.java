/*
 * Selects the second payment option on click by calling selectPayType(1) on GSPayActivity.
 */
package com.calvedor.guess.activity;

import android.view.View;

class PaySecondTabClickListener implements View.OnClickListener{
    final GSPayActivity activity;

    PaySecondTabClickListener(GSPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.selectPayType(1);
    }
}
