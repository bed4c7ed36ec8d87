/*
 * Dialog button listener that finishes the add-address activity whatever button was pressed, since
 * the button index is never read.
 */
package com.calvedor.guess.activity;

import android.content.DialogInterface;

class CloseAddAddressDialogClick implements DialogInterface.OnClickListener {
    final GSAddAddressActivity activity;

    CloseAddAddressDialogClick(GSAddAddressActivity gsAddAddressActivity) {
        activity = gsAddAddressActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
