/*
 * Click handler that asks the guess dialog to show result 3 through its showResult method.
 */
package com.calvedor.guess.activity;

import android.view.View;

class GuessDialogActionListener implements View.OnClickListener {
    final GSGuessDialog dialog;

    GuessDialogActionListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.showResult(3);
    }
}
