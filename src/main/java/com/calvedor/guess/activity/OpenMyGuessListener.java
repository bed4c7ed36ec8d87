/*
 * Click handler on the user center that builds an intent for GSMyGuessActivity and passes it to
 * startActivityIfAllowed instead of starting it directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenMyGuessListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenMyGuessListener(GSUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSMyGuessActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
