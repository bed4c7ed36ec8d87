/*
 * Callback for an address request whose reply ResponseParser.checkAddAddress checks. An empty
 * result finishes the owning listener's activity with RESULT_OK (-1), and any other result is
 * shown as a toast. The activity's dialog is dismissed on success, failure and network error
 * alike.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class SubmitResponseCallback implements RequestListener {
    final DeleteAddressClickListener clickListener;

    SubmitResponseCallback(DeleteAddressClickListener submitClickListener) {
        this.clickListener = submitClickListener;
    }

    @Override
    public void onSuccess(Map map, String responseString, byte[] bytes) {
        String strResult = ResponseParser.checkAddAddress(responseString);
        if (strResult.equals("")) {
            this.clickListener.activity.setResult(-1);
            this.clickListener.activity.finish();
        } else {
            ToastUtils.showToast(strResult, 1);
        }
        this.clickListener.activity.dismissDialog();
    }

    @Override
    public void onError(int err) {
        ToastUtils.showToast("", 1);
        this.clickListener.activity.dismissDialog();
    }
}
