/*
 * Opens the login screen from the main activity through startActivityIfAllowed, whatever the
 * current session state.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class LoginClickListener2 implements View.OnClickListener {
    final GSMainActivity activity;

    LoginClickListener2(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GSLoginActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
