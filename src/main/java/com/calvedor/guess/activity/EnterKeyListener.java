/*
 * Lets the Enter key in a field submit feedback by clicking the send button.
 */
package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
    final GSFeedbackActivity activity;
    EnterKeyListener(GSFeedbackActivity a) { activity = a; }

    @Override
    public boolean onKey(View v, int i, KeyEvent keyEvent) {
        // 66 is KEYCODE_ENTER and 1 is ACTION_UP, so only the key release fires. Other keys return
        // false and reach the view normally.
        if (i == 66 && keyEvent.getAction() == 1) {
            activity.sendButton.performClick();
            return true;
        } else {
            return false;
        }
    }
}
