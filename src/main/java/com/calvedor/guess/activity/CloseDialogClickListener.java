/*
 * Finishes the discount dialog on click; no result is set here, unlike the confirm listener.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final GSDiscountDialog dialog;
    CloseDialogClickListener(GSDiscountDialog d) { dialog = d; }
    @Override public void onClick(View v) { dialog.finish(); }
}
