/*
 * Back button for the settings screen; a click finishes GSSettingActivity and makes no request or
 * preference change.
 */
package com.calvedor.guess.activity;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    SettingBackClickListener(GSSettingActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.finish();
    }
  }
