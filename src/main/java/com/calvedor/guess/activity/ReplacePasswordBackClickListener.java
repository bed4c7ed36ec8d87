/*
 * Back button handler for the change-password screen; a click simply finishes
 * GSReplacePasswordActivity without sending any request.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ReplacePasswordBackClickListener implements View.OnClickListener
  {
    final GSReplacePasswordActivity activity;

    ReplacePasswordBackClickListener(GSReplacePasswordActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.finish();
    }
  }
