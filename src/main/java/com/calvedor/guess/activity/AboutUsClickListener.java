package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class AboutUsClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    AboutUsClickListener(GSSettingActivity paramGSSettingActivity)
    {
      activity = paramGSSettingActivity;
    }

    /**
     * Opens the about page through openActivity, with no extras.
     */
    public void onClick(View paramView)
    {
      Intent localIntent = new Intent(activity, GSAboutUsActivity.class);
      activity.startActivityIfAllowed(localIntent);
    }
  }
