/*
 * Opens the login screen from the guess dialog under request code 1, the same code the detail
 * screen's guess button uses for login.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final GSGuessDialog dialog;

    LoginClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(dialog, GSLoginActivity.class);

        dialog.startActivityForResultIfAllowed(intent, 1);

    }

}
