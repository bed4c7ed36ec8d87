/*
 * Any button of the dialog it is attached to starts an update check through the UpdateManager
 * singleton; the button index is ignored.
 */
package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.calvedor.guess.config.UpdateManager;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final GSMainActivity activity;

    LogoutDialogListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        UpdateManager.getInstance().checkUpdate();
    }
}
