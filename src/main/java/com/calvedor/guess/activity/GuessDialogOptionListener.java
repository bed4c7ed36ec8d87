/*
 * Click handler that switches the guess dialog's view switcher straight to child 3.
 */
package com.calvedor.guess.activity;

import android.view.View;

class GuessDialogOptionListener implements View.OnClickListener {
    final GSGuessDialog dialog;

    GuessDialogOptionListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.viewSwitcher.showChild(3);
    }
}
