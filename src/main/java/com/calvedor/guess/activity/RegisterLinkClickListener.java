/*
 * Click handler on the login screen that opens GSRegisterActivity for a result under request code
 * 0; forgot-password uses 2 and bind uses 1.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class RegisterLinkClickListener implements View.OnClickListener {
    final GSLoginActivity activity;

    RegisterLinkClickListener(GSLoginActivity gSLoginActivity) {
        this.activity = gSLoginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityForResultIfAllowed(new Intent(this.activity, GSRegisterActivity.class), 0);
    }
}
