/*
 * Click handler that finishes the guess dialog directly, leaving its result and any pending
 * handler messages untouched.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final GSGuessDialog dialog;

    CloseClickListener2(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.finish();
    }
}
