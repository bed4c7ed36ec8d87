/*
 * Click handler on the user center that builds an intent for GSBuyIntegralActivity and passes it
 * to startActivityIfAllowed instead of starting it itself.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenBuyIntegralListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenBuyIntegralListener(GSUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSBuyIntegralActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
