/*
 * Click handler that closes the life dialog with RESULT_OK (-1), so the caller receives an OK
 * result rather than the default cancelled one.
 */
package com.calvedor.guess.activity;

import android.view.View;

class LifeDialogOkListener implements View.OnClickListener {
    final GSLifeDialog dialog;

    LifeDialogOkListener(GSLifeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.setResult(-1);
        this.dialog.finish();
    }
}
