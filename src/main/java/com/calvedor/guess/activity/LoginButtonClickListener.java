/*
 * Login button handler that checks the phone-number and password fields and shows a toast for
 * whichever is empty first. Otherwise it shows a message on the activity and sends a login
 * request. LoginResponseCallback receives this listener so it can reach the activity when the
 * reply arrives.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.HashUtil;
import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

class LoginButtonClickListener implements View.OnClickListener {
    final GSLoginActivity activity;

    LoginButtonClickListener(GSLoginActivity gSLoginActivity) {
        this.activity = gSLoginActivity;
    }

    @Override
    public void onClick(View v) {
        String strTel = this.activity.userNameEdit.getInputText();
        String strPassword = this.activity.passwordEdit.getText().toString();
        // Only zero length is rejected, so a value made of spaces counts as filled in.
        if (strTel.length() == 0) {
            ToastUtils.showToast("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a", 1);
        } else if (strPassword.length() == 0) {
            ToastUtils.showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", 1);
        } else {
            this.activity.showMessage("");
            // The password goes into the request only as HashUtil.hash of its text.
            RequestFactory.buildLoginRequest(new LoginResponseCallback(this), this.activity.userNameEdit.getInputText(), HashUtil.hash(this.activity.passwordEdit.getText().toString()));
        }
    }
}
