package com.calvedor.guess.activity;

import android.view.View;

/**
 * Clicking reruns the user data screen's refreshStatus.
 */
class UserDataRefreshListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    UserDataRefreshListener(GSUserDataActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onClick(View p_view)
    {
        activity.refreshStatus();
    }
}
