/*
 * On the change-password screen, a click opens GSForgotActivity, with the launch passed through
 * the owning activity's startActivityIfAllowed rather than started directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class ForgotPasswordClickListener2 implements View.OnClickListener
  {
    final GSReplacePasswordActivity activity;

    ForgotPasswordClickListener2(GSReplacePasswordActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      Intent intent = new Intent(activity, GSForgotActivity.class);
      activity.startActivityIfAllowed(intent);
    }
  }
