/*
 * Opens GSWebViewActivity from the settings screen with a fixed title and page address in the
 * Title and Url extras, launched through startActivityIfAllowed rather than started directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class UserAgreementClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    UserAgreementClickListener(GSSettingActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      Intent intent = new Intent(activity, GSWebViewActivity.class);
      intent.putExtra("Title", "用户协议");
      intent.putExtra("Url", "http://www.prizeguess.example/mobile/help/show/75");
      activity.startActivityIfAllowed(intent);
    }
  }
