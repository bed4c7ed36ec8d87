/*
 * Handler that finishes the guess dialog on any message it receives, whatever its what value or
 * content.
 */
package com.calvedor.guess.activity;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {
    final GSGuessDialog dialog;

    FinishHandler(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        this.dialog.finish();
    }
}
