package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.HashUtil;
import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

/**
 * Checks the reset form and sends the reset request. Phone, password and code are checked in that
 * order, and the first empty one stops with a toast. Only then is the loading dialog shown, which
 * ForgotResetCallback closes on every outcome.
 */
class ForgotSubmitClickListener implements View.OnClickListener {
    final GSForgotActivity activity;

    ForgotSubmitClickListener(GSForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String phone = activity.userNameEdit.getInputText();
        String password = activity.passwordEdit.getText().toString();
        String code = activity.codeEdit.getText().toString();

        // Only emptiness is checked here; no length or format rule is applied to any field.
        if (phone.length() == 0) {
            ToastUtils.showToast("手机号不能为空", 1);
            return;
        }
        if (password.length() == 0) {
            ToastUtils.showToast("密码不能为空", 1);
            return;
        }
        if (code.length() == 0) {
            ToastUtils.showToast("验证码不能为空", 1);
            return;
        }

        // The dialog opens before the request is sent, so each callback path has a dialog to
        // dismiss.
        activity.loadingDialog.setMessage("正在重置密码...");
        activity.loadingDialog.show();

        // The password is sent through HashUtil, not as typed; the phone and code are sent as
        // entered.
        RequestFactory.buildForgetPwdRequest(
                new ForgotResetCallback(this),
                activity.userNameEdit.getInputText(),
                HashUtil.hash(activity.passwordEdit.getText().toString()),
                activity.codeEdit.getText().toString()
        );
    }
}
