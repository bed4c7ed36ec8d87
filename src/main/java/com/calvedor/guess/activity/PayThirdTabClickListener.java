/*
 * Selects the third payment option on click by calling selectPayType(2) on GSPayActivity.
 */
package com.calvedor.guess.activity;

import android.view.View;

class PayThirdTabClickListener implements View.OnClickListener{
    final GSPayActivity activity;

    PayThirdTabClickListener(GSPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectPayType(2);
    }
}
