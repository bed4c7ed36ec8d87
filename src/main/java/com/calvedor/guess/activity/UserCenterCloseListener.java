/*
 * Click handler that finishes GSUserCenterActivity, closing the user center screen.
 */
package com.calvedor.guess.activity;

import android.view.View;

class UserCenterCloseListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    UserCenterCloseListener(GSUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
