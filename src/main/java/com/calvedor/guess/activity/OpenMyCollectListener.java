/*
 * Click handler on the user center that builds an intent for GSMyCollectActivity and passes it to
 * startActivityIfAllowed instead of starting it directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenMyCollectListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenMyCollectListener(GSUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSMyCollectActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
