package com.calvedor.guess.activity;

import android.view.View;

/**
 * Click handler that finishes the password-reset activity and returns to whatever started it.
 */
class ForgotCloseClickListener implements View.OnClickListener {
    final GSForgotActivity activity;

    ForgotCloseClickListener(GSForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
