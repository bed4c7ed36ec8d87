/*
 * Ends a PayManager payment. A result code of 0 logs a recharge event with the activity's
 * integral, adds the integral to the session total, sets RESULT_OK and finishes the activity. Any
 * other code shows the message as a toast.
 */
package com.calvedor.guess.activity;

import android.app.Activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.job.callback.JobCallback;
import com.calvedor.guess.config.NetworkHelper;
import com.calvedor.guess.manager.SessionManager;

class RechargeResultCallback implements JobCallback {
    final PayResultCallback parent;

    RechargeResultCallback(PayResultCallback payResultCallback) {
        parent = payResultCallback;
    }

    @Override
    public void onResult(int resultCode, String resultMessage, String dataString) {
        if (resultCode == 0) {
            NetworkHelper.getInstance().onEvent("guess_recharge", parent.parent.activity.integral + "");
            SessionManager.getInstance().addToTotal(parent.parent.activity.integral);
            parent.parent.activity.setResult(Activity.RESULT_OK);
            parent.parent.activity.finish();
        } else {
            ToastUtils.showToast(resultMessage, 1);
        }
        // Runs for both outcomes, so the dialog that PayClick opened is always closed.
        parent.parent.activity.dismissDialog();
    }
}
