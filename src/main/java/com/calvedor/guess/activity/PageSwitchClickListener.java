/*
 * Switches the guess dialog's view switcher to child 3 when clicked, without sending any request.
 */
package com.calvedor.guess.activity;

import android.view.View;

class PageSwitchClickListener implements View.OnClickListener {

    final GSGuessDialog dialog;

    PageSwitchClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.viewSwitcher.showChild(3);
    }

}
