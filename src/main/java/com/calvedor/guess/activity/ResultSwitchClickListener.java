/*
 * Switches the guess dialog's view switcher to child 3 on click, as PageSwitchClickListener does.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ResultSwitchClickListener implements View.OnClickListener {

    final GSGuessDialog dialog;

    ResultSwitchClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.viewSwitcher.showChild(3);
    }

}
