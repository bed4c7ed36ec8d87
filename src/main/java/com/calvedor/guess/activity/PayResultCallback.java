/*
 * Handles the buy-point reply. The parser writes an order string into orderUserId, and the
 * activity's payType chooses how to pay it. Type 1 goes to PayManager with an OrderRequest made
 * from that string. Type 2 parses the string as JSON and starts a WeChat payment with
 * RechargeResultCallback or WechatPayResultCallback waiting for the result. The message dialog
 * stays open while a payment runs and is dismissed on an error or parse failure.
 */
package com.calvedor.guess.activity;

import com.dalbeto.json.JsonParser;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.pay.PayManager;
import com.dalbeto.pay.order.OrderRequest;
import com.dalbeto.wechatpay.WechatPayManager;
import com.dalbeto.wechatpay.bean.WechatPayOrder;
import com.calvedor.guess.config.SelectionState;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class PayResultCallback implements RequestListener {
    final PayClick parent;

    PayResultCallback(PayClick payClick) {
        parent = payClick;
    }

    @Override
    public void onError(int responseCode) {
        ToastUtils.showToast("", 1);
        parent.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        StringBuffer orderUserId = new StringBuffer();
        // On success the parser returns an empty string and appends the order data to the buffer.
        String resultMessage = ResponseParser.parseReturnSign(strInfo, orderUserId);

        if (resultMessage.equals("")) {
            if (parent.activity.payType == 1) {
                // The whole buffer is handed to OrderRequest.create as one string.
                PayManager.getInstance().run(new RechargeResultCallback(PayResultCallback.this), OrderRequest.create(new String(orderUserId)));
            } else if (parent.activity.payType == 2) {
                JsonParser params = new JsonParser();
                params.parse(new String(orderUserId));
                // When the selected name is "beta", no WeChat payment starts and the dialog is
                // only closed.
                if (!SelectionState.selectedName.equals("beta")) {
                    // The order fields are read from the reply JSON by key. A key that is missing
                    // is passed on as whatever JsonParser.get returns for it.
                    WechatPayOrder order = WechatPayOrder.create("", params.get("appId"), params.get("partnerId"), params.get("prepayId"), params.get("paynoncestr"), params.get("paytimestamp"), params.get("paysign"));
                    WechatPayManager.getInstance().run(new WechatPayResultCallback(PayResultCallback.this), order);
                } else {
                    parent.activity.dismissDialog();
                }
            }
        } else {
            ToastUtils.showToast(resultMessage, 1);
            parent.activity.dismissDialog();
        }
    }
}
