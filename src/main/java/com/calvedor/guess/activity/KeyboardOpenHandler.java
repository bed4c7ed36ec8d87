/*
 * Any message dispatched here opens the soft keyboard on the feedback box, but only while that box
 * still has focus.
 */
package com.calvedor.guess.activity;

import android.os.Handler;
import android.os.Message;

import com.dalbeto.config.JKSystem;

class KeyboardOpenHandler extends Handler {
    final GSFeedbackActivity activity;
    KeyboardOpenHandler(GSFeedbackActivity a) { activity = a; }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.feedbackEdit.hasFocus()) {
            JKSystem.OpenKeyboard(activity.feedbackEdit);
        }
    }
}
