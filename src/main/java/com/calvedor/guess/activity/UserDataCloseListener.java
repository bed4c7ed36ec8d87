package com.calvedor.guess.activity;

import android.view.View;

/**
 * Clicking only finishes the user data activity.
 */
class UserDataCloseListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    UserDataCloseListener(GSUserDataActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onClick(View p_view)
    {
        activity.finish();
    }
}
