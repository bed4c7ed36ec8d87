package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class ForgotPasswordClickListener2 implements View.OnClickListener
  {
    final GSReplacePasswordActivity activity;

    ForgotPasswordClickListener2(GSReplacePasswordActivity paramGSReplacePasswordActivity)
    {
      activity = paramGSReplacePasswordActivity;
    }

    /**
     * The user has forgotten the old password, so this hands off to GSForgotActivity through
     * openActivity.
     */
    public void onClick(View paramView)
    {
      Intent localIntent = new Intent(activity, GSForgotActivity.class);
      activity.startActivityIfAllowed(localIntent);
    }
  }
