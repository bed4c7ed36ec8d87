/*
 * Home button on the share-success screen: it opens GSMainActivity through startActivityIfAllowed;
 * the success activity itself is not finished or given a result here.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class ShareSuccessHomeClickListener implements View.OnClickListener
  {
    final GSShareSuccessActivity activity;

    ShareSuccessHomeClickListener(GSShareSuccessActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      Intent intent = new Intent(activity, GSMainActivity.class);
      activity.startActivityIfAllowed(intent);
    }
  }
