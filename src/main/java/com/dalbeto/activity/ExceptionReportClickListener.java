package com.dalbeto.activity;

import android.view.View;

import java.util.Locale;

import com.dalbeto.crash.CrashHandler;

class ExceptionReportClickListener implements
        View.OnClickListener {
    final JKExceptionActivity activity;

    ExceptionReportClickListener(JKExceptionActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the same report as pressing Enter in the input field: the crash text, mailed to the
        // address typed in it, lowercased with the default locale.
        CrashHandler.sendReport(activity,activity.exceptionText,activity.inputField.getText().toString().toLowerCase(Locale.getDefault()));
    }
}
