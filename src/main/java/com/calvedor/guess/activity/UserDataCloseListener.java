/*
 * Click handler that finishes GSUserDataActivity, closing the user data screen.
 */
package com.calvedor.guess.activity;

import android.view.View;

class UserDataCloseListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    UserDataCloseListener(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
