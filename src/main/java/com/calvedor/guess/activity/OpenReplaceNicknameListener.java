/*
 * Click handler on the user data screen that builds an intent for GSReplaceNicknameActivity and
 * passes it to startActivityIfAllowed instead of starting it directly.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenReplaceNicknameListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    OpenReplaceNicknameListener(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, GSReplaceNicknameActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
