/*
 * Click handler that opens GSPayActivity for the dialog's guessId and leaves the guess dialog open
 * behind it, unlike the handlers that finish it.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class PayClickListener2 implements View.OnClickListener {
    final GSGuessDialog dialog;

    PayClickListener2(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.dialog, GSPayActivity.class);
        intent.putExtra("", this.dialog.guessId);
        this.dialog.startActivityIfAllowed(intent);
    }
}
