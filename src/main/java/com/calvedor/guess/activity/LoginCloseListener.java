/*
 * Click handler that finishes the login activity without setting a result, so the caller gets the
 * default cancelled result.
 */
package com.calvedor.guess.activity;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
    final GSLoginActivity activity;

    LoginCloseListener(GSLoginActivity gSLoginActivity) {
        this.activity = gSLoginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
