package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the password screen through the activity's openPage, not startActivity directly.
 */
class OpenReplacePasswordListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    OpenReplacePasswordListener(GSUserDataActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onClick(View p_view)
    {
        Intent intent = new Intent(activity, GSReplacePasswordActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
