/*
 * Starts exchanging the dialog's guess for credit, sending guessId and credit to the exchange
 * request.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class ExchangeClickListener implements View.OnClickListener {

    final GSGuessDialog dialog;

    ExchangeClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Disabling the button first blocks repeated requests until ExchangeCallback restores it
        // on every outcome.
        dialog.exchangeButton.setEnabled(false);
        dialog.exchangeButton.setText("正在兑换");

        RequestFactory.buildExchangeGuessRequest(new ExchangeCallback(this), dialog.guessId, dialog.credit);

    }

}
