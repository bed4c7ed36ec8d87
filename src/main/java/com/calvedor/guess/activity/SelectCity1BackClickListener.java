package com.calvedor.guess.activity;

import android.view.View;

class SelectCity1BackClickListener implements View.OnClickListener
  {
    final GSSelectCity1Activity activity;

    SelectCity1BackClickListener(GSSelectCity1Activity paramGSSelectCity1Activity)
    {
      activity = paramGSSelectCity1Activity;
    }

    /**
     * Leaves without setting a result, so no Item1 or Item2 is returned.
     */
    public void onClick(View paramView)
    {
      activity.finish();
    }
  }
