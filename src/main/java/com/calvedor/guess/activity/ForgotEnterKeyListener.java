package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener that turns the Enter key into a tap on forgotButton. It acts only on key release,
 * so one press submits once, and it consumes only that event.
 */
class ForgotEnterKeyListener implements View.OnKeyListener {
    final GSForgotActivity activity;

    ForgotEnterKeyListener(GSForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            activity.forgotButton.performClick();
            return true;
        }
        return false;
    }
}
