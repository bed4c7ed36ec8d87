package com.calvedor.guess.activity;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener
  {
    final GSShareActivity activity;

    ShareBackClickListener(GSShareActivity paramGSShareActivity)
    {
      activity = paramGSShareActivity;
    }

    /**
     * Closes the share screen without setting a result.
     */
    public void onClick(View paramView)
    {
      activity.finish();
    }
  }
