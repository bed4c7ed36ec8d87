/*
 * Back button for the first city-selection screen; a click finishes GSSelectCity1Activity without
 * setting a result here.
 */
package com.calvedor.guess.activity;

import android.view.View;

class SelectCity1BackClickListener implements View.OnClickListener
  {
    final GSSelectCity1Activity activity;

    SelectCity1BackClickListener(GSSelectCity1Activity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.finish();
    }
  }
