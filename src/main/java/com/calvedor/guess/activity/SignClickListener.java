/*
 * Shows the loading dialog with a signing message and sends buildSignCheckRequest, passing a
 * SignClaimCallback that receives the reply; the click updates nothing else.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class SignClickListener implements View.OnClickListener
  {
    final GSSignActivity activity;

    SignClickListener(GSSignActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.loadingDialog.setMessage("正在签到...");
      activity.loadingDialog.show();
      RequestFactory.buildSignCheckRequest(new SignClaimCallback(this));
    }
  }
