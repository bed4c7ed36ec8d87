/*
 * Handler that opens the soft keyboard for oldPasswordEdit when any message is dispatched, only if
 * that field has focus; overriding dispatchMessage skips handleMessage and posted callbacks.
 */
package com.calvedor.guess.activity;

import android.os.Handler;
import android.os.Message;

import com.dalbeto.config.JKSystem;

class ReplacePasswordKeyboardHandler extends Handler
  {
    final GSReplacePasswordActivity activity;

    ReplacePasswordKeyboardHandler(GSReplacePasswordActivity activity)
    {
      super();
      this.activity = activity;
    }

    public void dispatchMessage(Message msg)
    {
      if (activity.oldPasswordEdit.hasFocus())
        JKSystem.OpenKeyboard(activity.oldPasswordEdit);
    }
  }
