/*
 * Click listener that starts GSSettingActivity through the main activity's startActivityIfAllowed,
 * with no login check.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OpenSettingClick implements View.OnClickListener {
    final GSMainActivity activity;

    OpenSettingClick(GSMainActivity gsMainActivity) {
        activity = gsMainActivity;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, GSSettingActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
