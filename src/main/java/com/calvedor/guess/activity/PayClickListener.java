/*
 * Opens the payment screen for the dialog's guess, passing guessId as the "ID" extra, through the
 * dialog's startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class PayClickListener implements View.OnClickListener {

    final GSGuessDialog dialog;

    PayClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(dialog, GSPayActivity.class);
        intent.putExtra("ID", dialog.guessId);

        dialog.startActivityIfAllowed(intent);

    }

}
