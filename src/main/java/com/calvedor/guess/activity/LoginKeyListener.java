/*
 * Key listener that turns a released Enter key into a click on the login button.
 */
package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

class LoginKeyListener implements View.OnKeyListener {
    final GSLoginActivity activity;

    LoginKeyListener(GSLoginActivity gSLoginActivity) {
        this.activity = gSLoginActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent e) {
        // Enter key released
        if (keyCode != 66 || e.getAction() != 1) {
            return false;
        }
        this.activity.loginButton.performClick();
        return true;
    }
}
