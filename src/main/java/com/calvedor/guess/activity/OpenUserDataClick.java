/*
 * Click listener that starts GSUserDataActivity through the main activity's
 * startActivityIfAllowed, with no login check.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenUserDataClick implements View.OnClickListener {
    final GSMainActivity activity;

    OpenUserDataClick(GSMainActivity gsMainActivity) {
        activity = gsMainActivity;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, GSUserDataActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
