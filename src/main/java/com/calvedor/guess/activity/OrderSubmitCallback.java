/*
 * Completes the order-submit request started by OrderSubmitClickListener, reaching the order
 * activity through that listener. When the response check returns an empty message, it toasts a
 * fixed message and hides the submit area. Otherwise it toasts the returned message.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class OrderSubmitCallback implements RequestListener {
    final OrderSubmitClickListener parent;

    OrderSubmitCallback(OrderSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int i) {

        ToastUtils.showToast("", 1);
        // The dialog shown by OrderSubmitClickListener is dismissed on error as well as on
        // success.
        parent.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {

        String msg= ResponseParser.checkFlagTwo(s);
        if(msg.equals("")){
            ToastUtils.showToast("\u4f60\u7684\u8ba2\u5355\u5df2\u7ecf\u6210\u529f\u63d0\u4ea4", 1);
            parent.activity.submitLayout.setVisibility(View.GONE);
        }else {
            ToastUtils.showToast(msg, 1);
        }
        // The dismiss runs after both branches, so the dialog closes on every successful response.
        parent.activity.dismissDialog();
    }
}
