/*
 * Click handler on the user center that builds an intent for GSMessageActivity and passes it to
 * startActivityIfAllowed instead of starting it directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenMessageListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenMessageListener(GSUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSMessageActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
