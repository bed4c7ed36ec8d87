package com.calvedor.guess.activity;

import android.view.View;

class ShareImageOneClickListener implements View.OnClickListener
  {
    final GSShareActivity activity;

    ShareImageOneClickListener(GSShareActivity paramGSShareActivity)
    {
      activity = paramGSShareActivity;
    }

    /**
     * Share target 2. ShareImageTwoClickListener passes 4 for the other button.
     */
    public void onClick(View paramView)
    {
    	activity.shareTo(2);
    }
  }
