/*
 * Lets any dialog button it is attached to run the add-address save path by simulating a tap on
 * the activity's save view; the button index is ignored.
 */
package com.calvedor.guess.activity;

import android.content.DialogInterface;

class AddressDialogListener implements DialogInterface.OnClickListener {
    final GSAddAddressActivity activity;

    AddressDialogListener(GSAddAddressActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.saveView.performClick();
    }
}
