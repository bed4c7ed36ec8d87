/*
 * Finishes GSOrderActivity when its back view is clicked, using the activity kept from
 * construction.
 */
package com.calvedor.guess.activity;

import android.view.View;

class OrderBackClickListener implements View.OnClickListener{
    final GSOrderActivity activity;

    OrderBackClickListener(GSOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
