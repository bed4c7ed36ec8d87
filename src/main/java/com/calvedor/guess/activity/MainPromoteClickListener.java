/*
 * Opens the promotion screen for a logged-in session and the login screen otherwise, both through
 * startActivityIfAllowed; unlike the banner's promotion entry, a logged-out tap leads to login
 * rather than a toast.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.manager.SessionManager;

class MainPromoteClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    MainPromoteClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if (SessionManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, GSPromoteActivity.class);
            activity.startActivityIfAllowed(intent);
        } else {
            Intent intent = new Intent(activity, GSLoginActivity.class);
            activity.startActivityIfAllowed(intent);
        }
    }
}
