/*
 * Opens GSAddressActivity from the award screen for a result with request code 0, through the
 * activity's startActivityForResultIfAllowed gate.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class AwardAddressSelectListener implements View.OnClickListener {

    final GSAwardActivity activity;

    AwardAddressSelectListener(GSAwardActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity, GSAddressActivity.class);
        activity.startActivityForResultIfAllowed(intent,0);
    }
}
