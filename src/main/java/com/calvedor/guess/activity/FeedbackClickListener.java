package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    FeedbackClickListener(GSSettingActivity paramGSSettingActivity)
    {
      activity = paramGSSettingActivity;
    }

    /**
     * Opens the feedback screen through openActivity, with no extras.
     */
    public void onClick(View paramView)
    {
      Intent localIntent = new Intent(activity, GSFeedbackActivity.class);
      activity.startActivityIfAllowed(localIntent);
    }
  }
