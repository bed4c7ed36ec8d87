package com.calvedor.guess.activity;

import android.view.View;

/**
 * Clicking only finishes the user center activity.
 */
class UserCenterCloseListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    UserCenterCloseListener(GSUserCenterActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onClick(View p_view)
    {
        activity.finish();
    }
}
