/*
 * Opens the record screen when the session is logged in and the login screen otherwise. Login is
 * checked at each click, and both screens are started through the main activity's
 * startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.manager.SessionManager;

class OpenMyRecordClick implements View.OnClickListener {
    final GSMainActivity activity;

    OpenMyRecordClick(GSMainActivity gsMainActivity) {
        activity = gsMainActivity;
    }

    @Override public void onClick(View v) {
        if (SessionManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, GSMyRecordActivity.class);
            activity.startActivityIfAllowed(intent);
        } else {
            Intent intent = new Intent(activity, GSLoginActivity.class);
            activity.startActivityIfAllowed(intent);
        }
    }
}
