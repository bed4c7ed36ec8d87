/*
 * Handles the buy-goods response for GSPayActivity and hands off to the route chosen by the
 * activity's payType. The parser fills a sign string and an order number. Type 1 runs PayManager
 * with the sign, and type 2 reads the sign as JSON and runs WechatPayManager with its fields. Type
 * 3 skips payment and opens GSMainActivity toward the order screen. The order-number buffer goes
 * to the result callbacks, which forward it in their own intents.
 */
package com.calvedor.guess.activity;

import android.content.Intent;

import com.dalbeto.json.JsonParser;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.pay.PayManager;
import com.dalbeto.pay.order.OrderRequest;
import com.dalbeto.wechatpay.WechatPayManager;
import com.dalbeto.wechatpay.bean.WechatPayOrder;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.config.SelectionState;

import java.util.Map;

class PayConfirmCallback implements RequestListener {
    final PayConfirmClickListener parent;

    PayConfirmCallback(PayConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int i) {

        ToastUtils.showToast("", 1);
        parent.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {

        // These buffers are filled by parseSignAndOrder and are read only when it returns an empty
        // message.
        StringBuffer sign = new StringBuffer();
        StringBuffer orderNum = new StringBuffer();
        String msg = ResponseParser.parseSignAndOrder(s, sign, orderNum);
        if (msg.equals("")) {
            if (parent.activity.payType == 1) {
                // The loading dialog stays open here. PayResultToBuyCallback closes it when the
                // job reports, then leads to GSMyBuyActivity.
                PayManager.getInstance().run(
                        new PayResultToBuyCallback(this, orderNum),
                        OrderRequest.create(sign.toString()));

            } else if (parent.activity.payType == 2) {
                // The sign string is parsed as JSON so that the seven order fields below can be
                // read from it by name.
                JsonParser jsonBean = new JsonParser();
                jsonBean.parse(sign.toString());
                // the WeChat payment is skipped on the beta build
                if (!SelectionState.selectedName.equals("beta")) {

                    // PayResultToOrderCallback closes the dialog when this job reports, then leads
                    // to GSOrderActivity.
                    WechatPayManager.getInstance().
                            run(
                                    new PayResultToOrderCallback(this, orderNum),
                                    WechatPayOrder.create(
                                            "",
                                            jsonBean.get("appId"),
                                            jsonBean.get("partnerId"),
                                            jsonBean.get("prepayId"),
                                            jsonBean.get("paynoncestr"),
                                            jsonBean.get("paytimestamp"),
                                            jsonBean.get("paysign")

                                    )
                            );
                }else {
                    // On the beta selection no payment job runs, so the dialog is closed here
                    // instead of by a result callback.
                    parent.activity.loadingDialog.dismiss();
                }
            } else if (parent.activity.payType == 3) {
                // Type 3 has no payment step, so the next screen opens at once, the pay screen
                // finishes and the dialog is closed.
                Intent intent = new Intent(parent.activity, GSMainActivity.class);
                intent.putExtra("JPush", true);
                intent.putExtra("Activity", "GSOrderActivity");
                intent.putExtra("", orderNum.toString());


                parent.activity.startActivityIfAllowed(intent);
                parent.activity.finish();
                parent.activity.loadingDialog.dismiss();
            }

        } else {
            ToastUtils.showToast(msg, 1);
            parent.activity.loadingDialog.dismiss();
        }
    }
}
