/*
 * Click handler that closes the guess dialog with RESULT_OK (-1) and an "Action" extra of "Back",
 * so the caller can tell this exit from the "Share" exit.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final Handler handlerFinish;
    final GSGuessDialog myDialog;

    BackClickListener2(GSGuessDialog gSGuessDialog, Handler handler) {
        this.myDialog = gSGuessDialog;
        this.handlerFinish = handler;
    }

    @Override
    public void onClick(View v) {
        // Drops any pending message with what 0, so a delayed message cannot reach the handler
        // after this click has closed the dialog.
        this.handlerFinish.removeMessages(0);
        Intent intent = new Intent();
        intent.putExtra("Action", "Back");
        this.myDialog.setResult(-1, intent);
        this.myDialog.finish();
    }
}
