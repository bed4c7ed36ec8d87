package com.calvedor.guess.activity;

import android.app.Activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

/**
 * Handles the add-address response for SaveAddressClickListener. An empty parser result means
 * success, and the activity returns RESULT_OK and finishes; otherwise the message is shown as a
 * toast and the screen stays. Network errors show a toast too, and every path dismisses the
 * dialog.
 */
class SimpleResultCallback implements RequestListener {
    final SaveAddressClickListener parentCallback;

    SimpleResultCallback(SaveAddressClickListener parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast("网络异常", 1);
        parentCallback.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map headers, String body, byte[] data) {
        String result = ResponseParser.checkAddAddress(body);
        if (result.equals("")) {
            parentCallback.activity.setResult(Activity.RESULT_OK);
            parentCallback.activity.finish();
        } else {
            ToastUtils.showToast(result, 1);
        }
        parentCallback.activity.dismissDialog();
    }
}
