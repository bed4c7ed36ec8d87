/*
 * Click handler whose only action is calling loadAddresses on the GSAddressActivity it was built
 * with.
 */
package com.calvedor.guess.activity;

import android.view.View;

class AddressSecondaryClickListener implements View.OnClickListener {
    final GSAddressActivity activity;

    AddressSecondaryClickListener(GSAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadAddresses();
    }
}
