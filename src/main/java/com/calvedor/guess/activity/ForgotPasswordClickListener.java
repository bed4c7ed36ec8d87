/*
 * Click handler on the login screen that opens GSForgotActivity for a result under request code 2,
 * separate from register (0) and bind (1).
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final GSLoginActivity activity;

    ForgotPasswordClickListener(GSLoginActivity gSLoginActivity) {
        this.activity = gSLoginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityForResultIfAllowed(new Intent(this.activity, GSForgotActivity.class), 2);
    }
}
