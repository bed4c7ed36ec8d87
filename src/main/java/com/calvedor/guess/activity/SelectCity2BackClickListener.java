/*
 * Back button for the second city-selection screen; a click finishes GSSelectCity2Activity without
 * setting a result here.
 */
package com.calvedor.guess.activity;

import android.view.View;

class SelectCity2BackClickListener implements View.OnClickListener
  {
    final GSSelectCity2Activity activity;

    SelectCity2BackClickListener(GSSelectCity2Activity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.finish();
    }
  }
