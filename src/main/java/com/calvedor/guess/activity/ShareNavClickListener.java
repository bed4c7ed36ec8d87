/*
 * Click handler that opens GSShareActivity when SessionManager reports a logged-in session, and
 * otherwise opens GSLoginActivity instead.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.manager.SessionManager;

class ShareNavClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    ShareNavClickListener(GSMainActivity gSMainActivity) {
        this.activity = gSMainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (SessionManager.getInstance().isLoggedIn()) {
            intent = new Intent(this.activity, GSShareActivity.class);
            this.activity.startActivityIfAllowed(intent);
            return;
        }
        // The login screen is started without a request code, so nothing here reopens the share
        // screen after a successful login.
        intent = new Intent(this.activity, GSLoginActivity.class);
        this.activity.startActivityIfAllowed(intent);
    }
}
