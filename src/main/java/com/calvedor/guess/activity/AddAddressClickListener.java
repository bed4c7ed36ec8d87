/*
 * Click handler that opens GSAddAddressActivity for a result with request code 0, passing a First
 * extra that is true only while the activity's address list is empty.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final GSAddressActivity activity;

    AddAddressClickListener(GSAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent local = new Intent(activity, GSAddAddressActivity.class);
        local.putExtra("First", activity.addressList.size() == 0);
        activity.startActivityForResultIfAllowed(local, 0);
    }
}
