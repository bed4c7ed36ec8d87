package com.calvedor.guess.activity;

import android.app.Activity;
import android.content.Intent;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

/**
 * Handles the reset-password response for ForgotSubmitClickListener. Every path closes the loading
 * dialog that the submit handler opened. A network error or a non-empty parser message only shows
 * a toast and leaves the screen open. On success, the entered phone is returned to the caller as
 * the Name extra with RESULT_OK, and the screen finishes.
 */
class ForgotResetCallback implements RequestListener {
    final ForgotSubmitClickListener submitClick;

    ForgotResetCallback(ForgotSubmitClickListener submitClick) {
        this.submitClick = submitClick;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast("网络异常", 1);
        submitClick.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map headers, String body, byte[] data) {
        // Checked with the register-check parser, where empty text means the reset went through.
        String error = ResponseParser.parseRegisterCheck(body);
        if (!error.equals("")) {
            ToastUtils.showToast(error, 1);
            submitClick.activity.loadingDialog.dismiss();
            return;
        }

        ToastUtils.showToast("密码重置成功，请用新密码登录", 1);
        submitClick.activity.loadingDialog.dismiss();

        Intent result = new Intent();
        result.putExtra("Name", submitClick.activity.userNameEdit.getInputText());
        submitClick.activity.setResult(Activity.RESULT_OK, result);
        submitClick.activity.finish();
    }
}
