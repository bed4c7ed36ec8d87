/*
 * Handles the registration reply sent by RegisterSubmitClickListener. On success it hides the
 * dialog and logs a registration event. It then finishes the screen with RESULT_OK and an intent
 * holding the phone number and password, for the calling screen to use. A rejected reply toasts
 * the parser's message and a network error toasts a fixed one; both leave the screen open.
 */
package com.calvedor.guess.activity;

import android.app.Activity;
import android.content.Intent;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.config.NetworkHelper;

import java.util.Map;

// 提交页面的回调
class RegisterSubmitCallback implements RequestListener {

    private final RegisterSubmitClickListener submitListener;

    RegisterSubmitCallback(RegisterSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast("网络异常", 1);
        submitListener.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map header, String text, byte[] data) {
        String result = ResponseParser.parseErrorMessage(text);
        if (result.equals("")) {
            submitListener.activity.loadingDialog.dismiss();

            // 记录下来注册成功的事件
            NetworkHelper.getInstance().onEvent("guess_register", "注册成功");

            // 返回新注册的账号和密码
            Intent intent = new Intent();
            intent.putExtra("Name", submitListener.activity.userNameEdit.getInputText());
            // The password is read again from the field as typed, not the hashed value that was
            // sent.
            intent.putExtra("Password", submitListener.activity.passwordEdit.getText().toString());
            submitListener.activity.setResult(Activity.RESULT_OK, intent);
            submitListener.activity.finish();
        }
        else {
            ToastUtils.showToast(result, 1);
            submitListener.activity.loadingDialog.dismiss();
        }
    }

}
