package com.calvedor.guess.activity;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    SettingBackClickListener(GSSettingActivity paramGSSettingActivity)
    {
      activity = paramGSSettingActivity;
    }

    /**
     * Closes settings without setting a result.
     */
    public void onClick(View paramView)
    {
      activity.finish();
    }
  }
