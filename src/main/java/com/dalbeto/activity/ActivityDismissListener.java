/*
 * Clears the activity's dialogShowing flag when its dialog is dismissed, unless the activity is
 * paused, so onResume can show it again.
 */
package com.dalbeto.activity;

import android.content.DialogInterface;

class ActivityDismissListener implements
        android.content.DialogInterface.OnDismissListener {

    final JKBaseActivity activity;

    ActivityDismissListener(JKBaseActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.paused)
            activity.dialogShowing = false;
    }
}
