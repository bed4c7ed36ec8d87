/*
 * Opens the city picker from the add-address screen for a result; the pick comes back to that
 * activity under request code 0.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class AddressCitySelectClickListener implements View.OnClickListener {
    final GSAddAddressActivity activity;

    AddressCitySelectClickListener(GSAddAddressActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GSSelectCity1Activity.class);
        activity.startActivityForResult(intent, 0);
    }
}
