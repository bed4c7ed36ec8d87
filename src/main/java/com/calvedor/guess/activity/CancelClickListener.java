/*
 * Click handler that dismisses the guess dialog without setting a result, so the caller gets the
 * default cancelled result.
 */
package com.calvedor.guess.activity;

import android.os.Handler;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final Handler handlerFinish;
    final GSGuessDialog myDialog;

    CancelClickListener(GSGuessDialog gSGuessDialog, Handler handler) {
        this.myDialog = gSGuessDialog;
        this.handlerFinish = handler;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so that a pending delayed message with what 0 is not delivered after the
        // dialog closes.
        this.handlerFinish.removeMessages(0);
        this.myDialog.finish();
    }
}
