/*
 * Handles an update dialog button: when the stored GUESS_UPDATE_FORCE preference equals "1" the
 * app exits, and otherwise the click does nothing here.
 */
package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.dalbeto.crash.CrashHandler;
import com.dalbeto.config.PreferenceStore;

class ForceUpdateDialogListener implements DialogInterface.OnClickListener {
    final GSMainActivity activity;

    ForceUpdateDialogListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (PreferenceStore.getString("GUESS_UPDATE_FORCE").equals("1")) {
            CrashHandler.exitApp();
        }
    }
}
