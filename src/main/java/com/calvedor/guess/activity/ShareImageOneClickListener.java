/*
 * Click handler that calls the share activity's shareTo with the fixed value 2; it holds no other
 * state.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ShareImageOneClickListener implements View.OnClickListener
  {
    final GSShareActivity activity;

    ShareImageOneClickListener(GSShareActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
    	activity.shareTo(2);
    }
  }
