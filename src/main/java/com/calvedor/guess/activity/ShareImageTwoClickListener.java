package com.calvedor.guess.activity;

import android.view.View;

class ShareImageTwoClickListener implements View.OnClickListener
  {
    final GSShareActivity activity;

    ShareImageTwoClickListener(GSShareActivity paramGSShareActivity)
    {
      activity = paramGSShareActivity;
    }

    /**
     * Share target 4. ShareImageOneClickListener passes 2.
     */
    public void onClick(View paramView)
    {
    	activity.shareTo(4);
    }
  }
