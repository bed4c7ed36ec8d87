/*
 * Handles the reply to the award claim request. If the reply parses cleanly into the activity's
 * address data, the award screen finishes with RESULT_OK. An error string is shown as a toast and
 * the screen stays open, and a network failure shows a toast. Every path closes the loading
 * dialog.
 */
package com.calvedor.guess.activity;

import android.app.Activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class AwardClaimCallback implements RequestListener {

    final AwardClaimListener parent;

    AwardClaimCallback(AwardClaimListener parent){
        this.parent=parent;
    }

    @Override
    public void onError(int p1)
    {
        ToastUtils.showToast("网络异常",1);
        parent.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map p1, String p2, byte[] p3)
    {
        // The reply is parsed into the same addressData object that was sent with the claim.
        String error=ResponseParser.parseAddress(p2,parent.activity.addressData);
        if (error.equals(""))
        {
            parent.activity.setResult(Activity.RESULT_OK);
            parent.activity.finish();
        }
        else
        {
            ToastUtils.showToast(error,1);
        }
        parent.activity.loadingDialog.dismiss();
    }
}
