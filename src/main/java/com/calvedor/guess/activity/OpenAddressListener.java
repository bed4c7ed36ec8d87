/*
 * Click handler on the user center that builds an intent for GSAddressActivity and hands it to
 * startActivityIfAllowed instead of starting it directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenAddressListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenAddressListener(GSUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSAddressActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
