package com.calvedor.guess.activity;

import android.view.View;

class ShareSuccessBackClickListener implements View.OnClickListener
  {
    final GSShareSuccessActivity activity;

    ShareSuccessBackClickListener(GSShareSuccessActivity paramGSShareSuccessActivity)
    {
      activity = paramGSShareSuccessActivity;
    }

    /**
     * Closes without RESULT_OK, unlike the done button.
     */
    public void onClick(View paramView)
    {
      activity.finish();
    }
  }
