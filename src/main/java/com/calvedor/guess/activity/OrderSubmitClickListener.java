/*
 * Submits the order's chosen address on click. With no address attached, a toast is shown and
 * nothing is sent. Otherwise a progress message appears and the assign-order request is built with
 * activity.orderId and the address, reporting to OrderSubmitCallback, which closes the dialog.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

class OrderSubmitClickListener implements View.OnClickListener{
    final GSOrderActivity activity;

    OrderSubmitClickListener(GSOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if(activity.orderInfo.addressInfo==null){
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u6536\u8d27\u5730\u5740", 1);
        }else {
            activity.showMessage("\u6b63\u5728\u63d0\u4ea4\u8ba2\u5355...");
            RequestFactory.buildAssignOrderRequest(new OrderSubmitCallback(this),activity.orderId,activity.orderInfo.addressInfo);
        }
    }
}
