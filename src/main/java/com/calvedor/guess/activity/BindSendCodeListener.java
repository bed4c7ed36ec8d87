/*
 * Send-code button handler for the bind screen. With an empty phone field it only shows a toast.
 * Otherwise it shows a pending text, switches the status switcher to child 1 and requests a key
 * for that number, and BindVerifyCallback handles the reply.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

class BindSendCodeListener implements View.OnClickListener {

    final GSBindActivity activity;

    BindSendCodeListener(GSBindActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.phoneInput.getInputText().length()==0)
        {
            ToastUtils.showToast("请输入您的手机号",1);
        }
        else
        {
            // The text and switcher change before the request, so the waiting state is visible
            // while the reply is pending.
            activity.resendTextView.setText("正在获取...");
            activity.statusSwitcher.setDisplayedChild(1);
            RequestFactory.buildSecretKeyRequest(new BindVerifyCallback(this), activity.phoneInput.getInputText());
        }
    }
}
