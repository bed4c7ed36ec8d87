/*
 * Opens GSUserCenterActivity for a logged-in session and GSLoginActivity otherwise. The check runs
 * at each click, and both go through startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.manager.SessionManager;

class OpenUserCenterClick implements View.OnClickListener {
    final GSMainActivity activity;

    OpenUserCenterClick(GSMainActivity gsMainActivity) {
        activity = gsMainActivity;
    }

    @Override public void onClick(View v) {
        if (SessionManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, GSUserCenterActivity.class);
            activity.startActivityIfAllowed(intent);
        } else {
            Intent intent = new Intent(activity, GSLoginActivity.class);
            activity.startActivityIfAllowed(intent);
        }
    }
}
