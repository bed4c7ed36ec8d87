/*
 * Click handler that starts WeChat authorisation from the login screen. It shows a cancelable
 * waiting message, requests the snsapi_userinfo scope and hands the outcome to WeChatAuthCallback,
 * which keeps this listener to reach the activity.
 */
package com.calvedor.guess.activity;

import android.view.View;

import java.util.ArrayList;

import com.dalbeto.wechatshare.WechatAuthManager;
import com.dalbeto.wechatshare.bean.WechatLoginParams;
import com.calvedor.guess.config.SelectionState;

class WeChatLoginClickListener implements View.OnClickListener {
    final GSLoginActivity activity;

    WeChatLoginClickListener(GSLoginActivity gSLoginActivity) {
        this.activity = gSLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the QQ flow, this waiting message is shown as cancelable through
        // showCancelableMessage with true.
        this.activity.showCancelableMessage("\u6b63\u5728\u83b7\u53d6\u6388\u6743...", true);
        WechatAuthManager authManager = WechatAuthManager.getInstance();
        ArrayList<String> scopeList = new ArrayList<>();
        scopeList.add("snsapi_userinfo");
        authManager.unregister();
        authManager.login(new WeChatAuthCallback(this), WechatLoginParams.create(SelectionState.selectedName.equals("beta") ? "" : "", SelectionState.selectedName.equals("beta") ? "" : "", scopeList, SelectionState.selectedName.equals("beta") ? "" : ""));
    }
}
