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

        if(activity.orderInfo.editable){
            Intent intent=new Intent(activity,GSAddressActivity.class);
            intent.putExtra("Select",true);
            activity.openActivityForResult(intent, 0);
        }
    }
}
