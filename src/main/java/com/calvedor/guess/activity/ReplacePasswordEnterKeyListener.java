/*
 * Forwards the Enter key's release to okButton on the change-password screen, so keyboard
 * submission runs the same validation and request as a tap.
 */
package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

class ReplacePasswordEnterKeyListener implements View.OnKeyListener
  {
    final GSReplacePasswordActivity activity;

    ReplacePasswordEnterKeyListener(GSReplacePasswordActivity activity)
    {
      this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
      // 66 is KEYCODE_ENTER, action 1 is ACTION_UP
      if ((keyCode == 66) && (event.getAction() == 1))
      {
        activity.okButton.performClick();
        return true;
      }

      // Other keys and the key-down half are not consumed.
      return false;
    }
  }
