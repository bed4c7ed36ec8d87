/*
 * Click handler on the user data screen that builds an intent for GSReplacePasswordActivity and
 * passes it to startActivityIfAllowed instead of starting it directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenReplacePasswordListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    OpenReplacePasswordListener(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSReplacePasswordActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
