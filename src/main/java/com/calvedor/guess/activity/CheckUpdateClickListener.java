package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class CheckUpdateClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    CheckUpdateClickListener(GSSettingActivity paramGSSettingActivity)
    {
      activity = paramGSSettingActivity;
    }

    public void onClick(View paramView)
    {
      activity.loadingDialog.setMessage("正在检查更新...");
      activity.loadingDialog.show();
      // CheckUpdateCallback dismisses the dialog on error and on every response.
      RequestFactory.buildPayModeRequest(new CheckUpdateCallback(this));
    }
  }
