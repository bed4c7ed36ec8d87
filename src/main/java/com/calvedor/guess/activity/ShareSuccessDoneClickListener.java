/*
 * Done button on the share-success screen: it sets result -1 before finishing, so a caller that
 * started it for a result receives RESULT_OK.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ShareSuccessDoneClickListener implements View.OnClickListener
  {
    final GSShareSuccessActivity activity;

    ShareSuccessDoneClickListener(GSShareSuccessActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      activity.setResult(-1);
      activity.finish();
    }
  }
