/*
 * Back button on the sign screen; a click finishes GSSignActivity without sending the sign
 * request.
 */
package com.calvedor.guess.activity;

import android.view.View;

class SignBackClickListener implements View.OnClickListener
  {
    final GSSignActivity activity;

    SignBackClickListener(GSSignActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.finish();
    }
  }
