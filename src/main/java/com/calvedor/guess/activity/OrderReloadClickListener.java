/*
 * Retries loading on click by calling loadOrder on GSOrderActivity, the activity whose order
 * callback fills the screen.
 */
package com.calvedor.guess.activity;

import android.view.View;

class OrderReloadClickListener implements View.OnClickListener{
    final GSOrderActivity activity;

    OrderReloadClickListener(GSOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.loadOrder();
    }
}
