/*
 * Click handler on the user center that builds an intent for GSMyBuyActivity and hands it to
 * startActivityIfAllowed instead of starting it.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenMyBuyListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenMyBuyListener(GSUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSMyBuyActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
