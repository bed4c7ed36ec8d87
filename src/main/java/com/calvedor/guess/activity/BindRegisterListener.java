/*
 * Register button handler for the bind screen. It shows a progress message, then sends one
 * register request with the phone number, the typed code, and the activity's login type, open id,
 * app id and both tokens. BindRegisterCallback handles the reply.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class BindRegisterListener implements View.OnClickListener {

    final GSBindActivity activity;

    BindRegisterListener(GSBindActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The message is shown before the request is built, so the dialog is already up when the
        // reply handler dismisses it.
        activity.showMessage("正在注册...");
        RequestFactory.buildRegisterWithVerCodeRequest(new BindRegisterCallback(this), activity.phoneInput.getInputText(), activity.codeEdit.getText().toString(), activity.loginType, activity.openId, activity.appId, activity.accessToken, activity.refreshToken);
    }
}
