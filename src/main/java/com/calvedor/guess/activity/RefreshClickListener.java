/*
 * Asks the guess dialog to show its exchange view through showExchangeDialog when clicked.
 */
package com.calvedor.guess.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final GSGuessDialog dialog;

    RefreshClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showExchangeDialog();
    }
}
