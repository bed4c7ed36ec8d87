/*
 * Click handler on the settings screen that builds an explicit intent for GSAboutUsActivity and
 * hands it to the activity's startActivityIfAllowed instead of starting it directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class AboutUsClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    AboutUsClickListener(GSSettingActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      Intent intent = new Intent(activity, GSAboutUsActivity.class);
      activity.startActivityIfAllowed(intent);
    }
  }
