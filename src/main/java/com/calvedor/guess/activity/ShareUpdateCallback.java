/*
 * Handles the type-0 share notification reply. parseIncLife updates the good's life count, which
 * is then written to the life label; if the parser returns a non-empty message, that message is
 * toasted instead. Every path, including network errors, closes the progress dialog.
 */
package com.calvedor.guess.activity;

import android.widget.Toast;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class ShareUpdateCallback implements RequestListener {

    final ShareResultCallback2 owner;

    ShareUpdateCallback(ShareResultCallback2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(int errorType) {
        ToastUtils.showToast("网络异常", Toast.LENGTH_LONG);
        this.owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map headers, String responseText, byte[] bytes) {
        final String message = ResponseParser.parseIncLife(responseText, this.owner.activity.goodInfo);
        // Empty text from the parser means success, so goodInfo.life is read only after it has
        // been updated.
        if (message.equals("")) {
            this.owner.activity.life.setText(JKConvert.toString(this.owner.activity.goodInfo.life));
        } else {
            ToastUtils.showToast(message, Toast.LENGTH_LONG);
        }
        this.owner.activity.dismissDialog();
    }

}
