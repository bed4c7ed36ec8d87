package com.calvedor.guess.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's onSecondaryClick.
 */
class AddressSecondaryClickListener implements View.OnClickListener {
    final GSAddressActivity activity;

    AddressSecondaryClickListener(GSAddressActivity this0) {
        super();
        activity = this0;
    }

    @Override
    public void onClick(View view) {
        activity.loadAddresses();
    }
}
