/*
 * Click handler that opens GSBuyIntegralActivity from the guess dialog with a "Buy" flag set to
 * true, leaving the dialog open underneath.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class BuyIntegralClickListener implements View.OnClickListener {
    final GSGuessDialog dialog;

    BuyIntegralClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.dialog, GSBuyIntegralActivity.class);
        intent.putExtra("Buy", true);
        // Request code 0 comes back to the dialog together with the purchase screen's result.
        this.dialog.startActivityForResultIfAllowed(intent, 0);
    }
}
