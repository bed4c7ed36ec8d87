/*
 * Back button on the share-success screen; unlike the done button, it finishes the activity
 * without setting a result here.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ShareSuccessBackClickListener implements View.OnClickListener
  {
    final GSShareSuccessActivity activity;

    ShareSuccessBackClickListener(GSShareSuccessActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.finish();
    }
  }
