/*
 * Opens GSFeedbackActivity through the settings activity's startActivityIfAllowed when clicked;
 * the listener keeps only a reference to the activity it acts for.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    FeedbackClickListener(GSSettingActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      Intent intent = new Intent(activity, GSFeedbackActivity.class);
      activity.startActivityIfAllowed(intent);
    }
  }
