/*
 * Exit button on the crash screen: it clears CrashHandler state, then ends the whole process with
 * status 0.
 */
package com.dalbeto.activity;

import android.view.View;

import com.dalbeto.crash.CrashHandler;

class ExceptionExitClickListener implements View.OnClickListener {
    final JKExceptionActivity activity;

    ExceptionExitClickListener(JKExceptionActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        CrashHandler.clearState();
        System.exit(0);
    }
}
