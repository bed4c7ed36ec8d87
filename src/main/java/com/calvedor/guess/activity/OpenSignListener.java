/*
 * Click handler on the user center that builds an intent for GSSignActivity and hands it to
 * startActivityIfAllowed instead of starting it.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenSignListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenSignListener(GSUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSSignActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
