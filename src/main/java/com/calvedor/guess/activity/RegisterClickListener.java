/*
 * Click handler that opens GSRegisterActivity from the guess dialog and then finishes the dialog,
 * so registration replaces it rather than returning to it.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final GSGuessDialog dialog;

    RegisterClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.dialog, GSRegisterActivity.class);
        this.dialog.startActivityIfAllowed(intent);
        this.dialog.finish();
    }
}
