/*
 * Key listener for the nickname field that turns the Enter key's release into a click on
 * finishButton, so pressing Enter submits.
 */
package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

class ReplaceNicknameEnterKeyListener implements View.OnKeyListener
{
    final GSReplaceNicknameActivity activity;

    ReplaceNicknameEnterKeyListener(GSReplaceNicknameActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // 66 is KEYCODE_ENTER, action 1 is ACTION_UP
        if ((keyCode == 66) && (event.getAction() == 1))
        {
            activity.finishButton.performClick();
            // Returning true consumes the event; other keys and the key-down half return false and
            // reach the field.
            return true;
        }
        return false;
    }
}
