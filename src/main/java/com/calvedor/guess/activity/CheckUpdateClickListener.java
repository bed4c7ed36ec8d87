/*
 * Shows the settings activity's loading dialog with a checking message, then sends the request
 * from buildPayModeRequest with a CheckUpdateCallback, which dismisses the dialog on every
 * outcome.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class CheckUpdateClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    CheckUpdateClickListener(GSSettingActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.loadingDialog.setMessage("正在检查更新...");
      activity.loadingDialog.show();
      RequestFactory.buildPayModeRequest(new CheckUpdateCallback(this));
    }
  }
