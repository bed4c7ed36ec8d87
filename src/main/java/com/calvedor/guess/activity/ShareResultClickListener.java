/*
 * Click handler that closes the guess dialog with RESULT_OK (-1) and an "Action" extra of "Share",
 * the counterpart of the "Back" exit.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class ShareResultClickListener implements View.OnClickListener {
    final GSGuessDialog dialog;

    ShareResultClickListener(GSGuessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("Action", "Share");
        this.dialog.setResult(-1, intent);
        this.dialog.finish();
    }
}
