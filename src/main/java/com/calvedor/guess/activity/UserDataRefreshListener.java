/*
 * Click handler that runs the user data screen's refreshStatus again to reload its state.
 */
package com.calvedor.guess.activity;

import android.view.View;

class UserDataRefreshListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    UserDataRefreshListener(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.refreshStatus();
    }
}
