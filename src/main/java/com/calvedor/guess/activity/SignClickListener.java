package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class SignClickListener implements View.OnClickListener
  {
    final GSSignActivity activity;

    SignClickListener(GSSignActivity paramGSSignActivity)
    {
      activity = paramGSSignActivity;
    }

    public void onClick(View paramView)
    {
      activity.loadingDialog.setMessage("正在签到...");
      activity.loadingDialog.show();
      // The progress dialog is shown before the request, so it covers the wait for
      // SignClaimCallback.
      RequestFactory.buildSignCheckRequest(new SignClaimCallback(this));
    }
  }
