/*
 * Starts a point purchase. It shows the activity's message dialog and then sends a buy-point
 * request for the activity's orderId, with the reply handled by PayResultCallback.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class PayClick implements View.OnClickListener {
    final GSMoneypayActivity activity;

    PayClick(GSMoneypayActivity gsMoneypayActivity) {
        activity = gsMoneypayActivity;
    }

    @Override public void onClick(View v) {
        activity.showMessage("");
        // A payType of 1 is sent as "2", and any other value as "1".
        String payType = activity.payType == 1 ? "2" : "1";
        RequestFactory.buildBuyPointRequest(new PayResultCallback(PayClick.this), payType, activity.orderId);
    }
}
