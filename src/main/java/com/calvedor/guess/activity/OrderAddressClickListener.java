/*
 * Opens GSAddressActivity for selection on click, but only when the loaded order reports
 * hasAddress. The intent carries Select=true and request code 0, so the result returns to the
 * order activity. orderInfo must already be set by OrderInfoCallback.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class OrderAddressClickListener implements View.OnClickListener{
    final GSOrderActivity activity;

    OrderAddressClickListener(GSOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if(activity.orderInfo.hasAddress){
            Intent intent=new Intent(activity,GSAddressActivity.class);
            intent.putExtra("Select",true);
            activity.startActivityForResultIfAllowed(intent, 0);
        }
    }
}
