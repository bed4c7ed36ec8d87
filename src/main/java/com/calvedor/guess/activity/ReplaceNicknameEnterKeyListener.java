package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter submits the nickname form through finishButton, so both paths run one submit handler.
 */
class ReplaceNicknameEnterKeyListener implements View.OnKeyListener
{
    final GSReplaceNicknameActivity activity;

    ReplaceNicknameEnterKeyListener(GSReplaceNicknameActivity paramGSReplaceNicknameActivity) {
        activity = paramGSReplaceNicknameActivity;
    }

    public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
    {
        // 66 is KEYCODE_ENTER, action 1 is ACTION_UP
        if ((paramInt == 66) && (paramKeyEvent.getAction() == 1))
        {
            activity.finishButton.performClick();
            return true;
        }
        // Other keys, and Enter's key-down event, pass through unconsumed so the edit box still
        // handles them.
        return false;
    }
}
