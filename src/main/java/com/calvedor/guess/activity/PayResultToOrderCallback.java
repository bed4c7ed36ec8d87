/*
 * Receives the result of the WechatPayManager job that PayConfirmCallback starts for payType 2. It
 * always clears the paying flag and closes the loading dialog first. Result 0 opens GSMainActivity
 * with extras naming GSOrderActivity and the order number, then finishes the pay screen. Other
 * results toast the returned text so the user can try again.
 */
package com.calvedor.guess.activity;

import android.content.Intent;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.job.callback.JobCallback;

class PayResultToOrderCallback implements JobCallback {
    final PayConfirmCallback parent;
    final StringBuffer resultInfo;

    PayResultToOrderCallback(PayConfirmCallback parent, StringBuffer resultInfo) {
        this.parent = parent;
        this.resultInfo = resultInfo;
    }

    @Override
    public void onResult(int i, String s, String s1) {
        parent.parent.activity.paying = false;
        parent.parent.activity.loadingDialog.dismiss();
        if (i == 0) {
            Intent intent = new Intent(parent.parent.activity, GSMainActivity.class);
            intent.putExtra("JPush", true);
            intent.putExtra("Activity", "GSOrderActivity");
            intent.putExtra("", resultInfo.toString());


            parent.parent.activity.startActivityIfAllowed(intent);

            parent.parent.activity.finish();

        } else {
            ToastUtils.showToast(s, 1);
        }
    }
}
