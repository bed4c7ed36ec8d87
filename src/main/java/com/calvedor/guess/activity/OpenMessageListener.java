package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the message screen through the activity's openPage, not startActivity directly.
 */
class OpenMessageListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenMessageListener(GSUserCenterActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onClick(View p_view)
    {
        Intent intent = new Intent(activity, GSMessageActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
