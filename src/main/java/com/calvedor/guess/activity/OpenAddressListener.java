package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the address screen through the activity's openPage, not startActivity directly.
 */
class OpenAddressListener implements View.OnClickListener
{
    final GSUserCenterActivity activity;

    OpenAddressListener(GSUserCenterActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onClick(View p_view)
    {
        Intent intent = new Intent(activity, GSAddressActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
