/*
 * Releasing Enter in the crash screen's input field passes the exception text and the field's text
 * to CrashHandler.sendReport.
 */
package com.dalbeto.activity;

import android.view.KeyEvent;
import android.view.View;

import java.util.Locale;

import com.dalbeto.crash.CrashHandler;

class ExceptionEnterKeyListener implements View.OnKeyListener {
    final JKExceptionActivity activity;

    ExceptionEnterKeyListener(JKExceptionActivity _activity) {
        activity = _activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Matching only ACTION_UP sends one report per key press; other keys return false so the
        // field still handles them.
        if ((keyCode == KeyEvent.KEYCODE_ENTER)
                && event.getAction() == KeyEvent.ACTION_UP) {
            CrashHandler.sendReport(activity,activity.exceptionText,activity.inputField.getText().toString().toLowerCase(Locale.getDefault()));
            return true;
        }
        return false;
    }

}
