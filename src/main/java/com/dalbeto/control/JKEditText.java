package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that hands its entered text over as a String.
 */
public class JKEditText extends EditText {

    public JKEditText(Context context) {
        super(context);
    }

    public JKEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getInputText() {
        return getText().toString();
    }
}
