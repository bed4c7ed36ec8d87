/*
 * Handler that, on any message, reports a payment cancel (status 2) and closes the pay activity,
 * unless the activity is already finishing.
 */
package com.dalbeto.wechatpay;

import android.os.Handler;
import android.os.Message;

class PayTimeoutHandler extends Handler {

    final BaseWXPayEntryActivity activity;

    PayTimeoutHandler(BaseWXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (!activity.isFinishing()) {
            WechatPayManager.getInstance().notifyResult(2, "支付取消", "");
            activity.finish();
        }
    }
}
