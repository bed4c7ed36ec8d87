/*
 * Opens GSWebViewActivity with a fixed title and page address passed as the Title and Url extras,
 * so the rules page is shown in the in-app web view.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class SignRulesClickListener implements View.OnClickListener
  {
    final GSSignActivity activity;

    SignRulesClickListener(GSSignActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      Intent intent = new Intent(activity, GSWebViewActivity.class);
      intent.putExtra("Title", "积分规则");
      intent.putExtra("Url", "http://www.prizeguess.example/mobile/help/show/73");
      activity.startActivityIfAllowed(intent);
    }
  }
