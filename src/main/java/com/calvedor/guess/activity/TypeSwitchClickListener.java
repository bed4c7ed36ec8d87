/*
 * Tells the guess dialog to show result view 1 through showResult when clicked.
 */
package com.calvedor.guess.activity;

import android.view.View;

class TypeSwitchClickListener implements View.OnClickListener {

    final GSGuessDialog dialog;

    TypeSwitchClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showResult(1);
    }

}
