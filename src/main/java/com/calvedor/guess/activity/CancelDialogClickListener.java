/*
 * Closes the discount dialog without setting a result, so its caller gets the default cancelled
 * result.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final GSDiscountDialog dialog;
    CancelDialogClickListener(GSDiscountDialog d) { dialog = d; }
    @Override public void onClick(View v) { dialog.finish(); }
}
