/*
 * Click handler on the user center that builds an intent for GSUserDataActivity and passes it to
 * startActivityIfAllowed instead of starting it directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenUserDataListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenUserDataListener(GSUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSUserDataActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
