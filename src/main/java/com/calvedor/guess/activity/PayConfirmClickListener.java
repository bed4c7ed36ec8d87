/*
 * Starts a purchase on click. It shows the loading dialog, then sends the buy-goods request with
 * the goods id and a pay-type code, reporting to PayConfirmCallback.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.JKConvert;
import com.calvedor.guess.api.RequestFactory;

class PayConfirmClickListener implements View.OnClickListener {
    final GSPayActivity activity;

    PayConfirmClickListener(GSPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.loadingDialog.setMessage("");
        activity.loadingDialog.show();
        // pay type 3 is sent unchanged, the others as 3 - type
        RequestFactory.buildBuyGoodsRequest(
                new PayConfirmCallback(this),
                activity.payType == 3 ? "3" : JKConvert.toString(3 - activity.payType),
                activity.goodsId);
    }
}
