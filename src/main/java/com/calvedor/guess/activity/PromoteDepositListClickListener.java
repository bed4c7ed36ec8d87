/*
 * Opens GSDepositListActivity on click through startActivityIfAllowed, with no extras and no
 * result request.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class PromoteDepositListClickListener implements View.OnClickListener{
    final GSPromoteActivity activity;

    PromoteDepositListClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(activity,GSDepositListActivity.class);
        activity.startActivityIfAllowed(intent);
    }
}
