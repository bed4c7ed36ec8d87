/*
 * Handler that opens the soft keyboard for the user name field when a message arrives, but only if
 * that field still has focus.
 */
package com.calvedor.guess.activity;

import android.os.Handler;
import android.os.Message;

import com.dalbeto.config.JKSystem;

// 打开键盘的处理
class RegisterKeyboardHandler extends Handler {

    private final GSRegisterActivity activity;

    RegisterKeyboardHandler(GSRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.userNameEdit.hasFocus()) {
            JKSystem.OpenKeyboard(activity.userNameEdit);
        }
    }

}
