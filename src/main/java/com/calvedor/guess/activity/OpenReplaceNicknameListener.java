package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the nickname screen through the activity's openPage, not startActivity directly.
 */
class OpenReplaceNicknameListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    OpenReplaceNicknameListener(GSUserDataActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onClick(View p_view)
    {
        Intent intent = new Intent(activity, GSReplaceNicknameActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
