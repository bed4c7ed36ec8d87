/*
 * Callback for the type 1 third-party login request that decides between finishing login and
 * opening the bind screen. ResponseParser.parseBindResult writes a bind flag into an IntHolder. It
 * returns an empty string for a usable reply, or a message to toast otherwise. Bind value 1
 * finishes the login activity with RESULT_OK (-1), while other values open GSBindActivity under
 * request code 1 with type 1 and the WeChat credentials. The activity's dialog is dismissed on
 * every path.
 */
package com.calvedor.guess.activity;

import android.content.Intent;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.holder.IntHolder;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.wechatshare.bean.WechatUserInfo;
import com.calvedor.guess.api.ResponseParser;

class WeChatBindCallback implements RequestListener {
    final WechatUserInfo authInfo;
    final WeChatAuthCallback authCallback;

    WeChatBindCallback(WeChatAuthCallback weChatAuthCallback, WechatUserInfo authData) {
        this.authCallback = weChatAuthCallback;
        this.authInfo = authData;
    }

    @Override
    public void onSuccess(Map map, String responseString, byte[] bytes) {
        // Starts at 0, so a usable reply that never sets the flag leads to the bind screen.
        IntHolder bind = new IntHolder(0);
        String strResult = ResponseParser.parseBindResult(responseString, bind);
        if (strResult.equals("")) {
            if (bind.value == 1) {
                this.authCallback.clickListener.activity.setResult(-1);
                this.authCallback.clickListener.activity.finish();
            } else {
                this.authCallback.clickListener.activity.registerInStack();
                Intent intent = new Intent(this.authCallback.clickListener.activity, GSBindActivity.class);
                intent.putExtra("Type", 1);
                intent.putExtra("OpenID", this.authInfo.getOpenId());
                intent.putExtra("AppID", this.authInfo.getAppId());
                intent.putExtra("AccessToken", this.authInfo.getAccessToken());
                // Unlike the QQ path, the WeChat path also hands its refresh token to the bind
                // screen.
                intent.putExtra("RefreshToken", this.authInfo.getRefreshToken());
                this.authCallback.clickListener.activity.startActivityForResultIfAllowed(intent, 1);
            }
        } else {
            ToastUtils.showToast(strResult, 1);
        }
        this.authCallback.clickListener.activity.dismissDialog();
    }

    @Override
    public void onError(int err) {
        ToastUtils.showToast("", 1);
        this.authCallback.clickListener.activity.dismissDialog();
    }
}
