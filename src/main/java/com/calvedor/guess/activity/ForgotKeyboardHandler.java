package com.calvedor.guess.activity;

import android.os.Handler;
import android.os.Message;

import com.dalbeto.config.JKSystem;

/**
 * Handler that ignores the message content and opens the soft keyboard on the user name field, but
 * only if that field still has focus.
 */
class ForgotKeyboardHandler extends Handler {
    final GSForgotActivity activity;

    ForgotKeyboardHandler(GSForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.userNameEdit.hasFocus()) {
            JKSystem.OpenKeyboard(activity.userNameEdit);
        }
    }
}
