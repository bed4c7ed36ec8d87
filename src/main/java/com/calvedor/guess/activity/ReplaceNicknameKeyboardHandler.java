/*
 * Handler that opens the soft keyboard for the nickname field when a message arrives, if that
 * field still has focus.
 */
package com.calvedor.guess.activity;

import android.os.Handler;
import android.os.Message;

import com.dalbeto.config.JKSystem;

// 打开键盘的处理
class ReplaceNicknameKeyboardHandler extends Handler {

    private final GSReplaceNicknameActivity activity;

    ReplaceNicknameKeyboardHandler(GSReplaceNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.nicknameEdit.hasFocus()) {
            JKSystem.OpenKeyboard(activity.nicknameEdit);
        }
    }

}
