/*
 * Callback for the login request sent by LoginButtonClickListener. It runs the reply through
 * ResponseParser.parseRegisterResult with the entered user name and the hashed password. An empty
 * result finishes the login activity with RESULT_OK (-1), and any other result is shown as a
 * toast. The activity's dialog is dismissed on success, failure and network error alike.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.algorithm.HashUtil;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class LoginResponseCallback implements RequestListener {
    final LoginButtonClickListener clickListener;

    LoginResponseCallback(LoginButtonClickListener loginButtonClickListener) {
        this.clickListener = loginButtonClickListener;
    }

    @Override
    public void onSuccess(Map map, String responseString, byte[] bytes) {
        String strResult = ResponseParser.parseRegisterResult(responseString, this.clickListener.activity.userNameEdit.getInputText(), HashUtil.hash(this.clickListener.activity.passwordEdit.getText().toString()));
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
