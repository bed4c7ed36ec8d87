/*
 * Confirms the discount dialog by setting result -1 (Android's RESULT_OK) before finishing, so the
 * caller receives it.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener {
    final GSDiscountDialog dialog;
    ConfirmDialogClickListener(GSDiscountDialog d) { dialog = d; }

    @Override
    public void onClick(View v) {
        dialog.setResult(-1);
        dialog.finish();
    }
}
