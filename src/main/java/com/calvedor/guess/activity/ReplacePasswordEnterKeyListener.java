package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter submits the password form through submitButton, so the same checks run as for a tap.
 */
class ReplacePasswordEnterKeyListener implements View.OnKeyListener
  {
    final GSReplacePasswordActivity activity;

    ReplacePasswordEnterKeyListener(GSReplacePasswordActivity paramGSReplacePasswordActivity)
    {
      activity = paramGSReplacePasswordActivity;
    }

    public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
    {
      // 66 is KEYCODE_ENTER, action 1 is ACTION_UP
      if ((paramInt == 66) && (paramKeyEvent.getAction() == 1))
      {
        activity.okButton.performClick();
        return true;
      }

      // Other keys, and Enter's key-down event, pass through unconsumed.
      return false;
    }
  }
