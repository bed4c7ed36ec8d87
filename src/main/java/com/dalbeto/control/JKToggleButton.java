/*
 * Gives ToggleButton two named setters that call setChecked with true or false. A checked-change
 * listener fires only when the state actually changes.
 */
package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * On/off button whose state the caller sets.
 */
public class JKToggleButton extends ToggleButton {

    public JKToggleButton(Context context) {
        super(context);
    }

    public JKToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void check() {
        setChecked(true);
    }

    public void uncheck() {
        setChecked(false);
    }
}
