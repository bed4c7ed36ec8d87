/*
 * Finishes GSPayActivity when its back view is clicked, using the activity kept from construction.
 */
package com.calvedor.guess.activity;

import android.view.View;

class PayBackClickListener implements View.OnClickListener{
    final GSPayActivity activity;

    PayBackClickListener(GSPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
