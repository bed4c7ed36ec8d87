package com.calvedor.guess.activity;

import android.view.View;

class GuessDialogActionListener implements View.OnClickListener {
    final GSGuessDialog dialog;

    GuessDialogActionListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GSGuessDialog.showExchangeDialog(this.dialog, 3);
    }
}
