/*
 * Click handler whose only action is calling finishWithResult on the GSAddressActivity it was
 * built with.
 */
package com.calvedor.guess.activity;

import android.view.View;

class AddressPrimaryClickListener implements View.OnClickListener {
    final GSAddressActivity activity;

    AddressPrimaryClickListener(GSAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithResult();
    }
}
