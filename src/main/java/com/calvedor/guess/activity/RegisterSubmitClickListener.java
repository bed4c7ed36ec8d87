/*
 * Validates the registration form and sends it. Phone number, password and code are checked in
 * that order, and only the first empty one is reported. For example, an empty password and empty
 * code toast only the password message. The invite code may be empty. When all three are filled,
 * the loading dialog appears and the register request goes out, answered by
 * RegisterSubmitCallback.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.HashUtil;
import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

// 提交注册按钮的处理
class RegisterSubmitClickListener implements View.OnClickListener {

    /**
     * Package-visible so RegisterSubmitCallback can reach the activity's fields and dialog.
     */
    final GSRegisterActivity activity;

    RegisterSubmitClickListener(GSRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the password is sent through HashUtil.hash; the name, code and invite code go as typed.
     */
    @Override
    public void onClick(View v) {
        String name = activity.userNameEdit.getInputText();
        String password = activity.passwordEdit.getText().toString();
        String code = activity.codeEdit.getText().toString();

        if (name.length() == 0) {
            ToastUtils.showToast("手机号不能为空", 1);
        }
        else if (password.length() == 0) {
            ToastUtils.showToast("密码不能为空", 1);
        }
        else if (code.length() == 0) {
            ToastUtils.showToast("验证码不能为空", 1);
        }
        else {
            // 显示进度
            activity.loadingDialog.setMessage("正在提交注册...");
            activity.loadingDialog.show();
            // 执行注册
            RequestFactory.buildRegisterRequest(new RegisterSubmitCallback(this), activity.userNameEdit.getInputText(), HashUtil.hash(activity.passwordEdit.getText().toString()), activity.codeEdit.getText().toString(), activity.inviteCodeEdit.getText().toString());
        }
    }

}
