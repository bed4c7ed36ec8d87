/*
 * Back button for the share screen; a click finishes GSShareActivity, leaving any chosen images
 * and comment unsent.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener
  {
    final GSShareActivity activity;

    ShareBackClickListener(GSShareActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.finish();
    }
  }
