package com.dalbeto.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.calvedor.R;
import com.dalbeto.crash.CrashHandler;

/**
 * The crash screen that CrashHandler opens: shows the stack trace, mails it to the address typed in
 * the field, or ends the app.
 */
public class JKExceptionActivity extends JKBaseActivity {
    String exceptionText;
    EditText inputField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dalbeto_exception);
        exceptionText = getIntent().getStringExtra(CrashHandler.EXTRA_EXCEPTION);
        ((TextView) findViewById(R.id.tvExceptionInfo)).setText(exceptionText);
        inputField = (EditText) findViewById(R.id.etExceptionEdit);
        inputField.setOnKeyListener(new ExceptionEnterKeyListener(this));
        findViewById(R.id.cbExceptionDebug).setOnClickListener(new ExceptionReportClickListener(this));
        findViewById(R.id.cbExceptionExit).setOnClickListener(new ExceptionExitClickListener(this));
    }
}
