/*
 * Callback for the type 2 third-party login request that decides between finishing login and
 * sending the user to the bind screen. ResponseParser.parseBindResult writes a bind flag into an
 * IntHolder. It returns an empty string for a usable reply, or a message to toast otherwise. With
 * a usable reply, bind value 1 finishes the login activity with RESULT_OK (-1), and any other
 * value opens GSBindActivity under request code 1 with the QQ credentials. The activity's dialog
 * is dismissed on every path.
 */
package com.calvedor.guess.activity;

import android.content.Intent;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.holder.IntHolder;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.openqqshare.bean.AuthData;
import com.calvedor.guess.api.ResponseParser;

class QQBindCallback implements RequestListener {
    final AuthData authInfo;
    final QQAuthCallback authCallback;

    QQBindCallback(QQAuthCallback qQAuthCallback, AuthData authData) {
        this.authCallback = qQAuthCallback;
        this.authInfo = authData;
    }

    @Override
    public void onSuccess(Map map, String responseString, byte[] bytes) {
        // Starts at 0, so a usable reply that leaves the flag unset leads to the bind screen.
        IntHolder bind = new IntHolder(0);
        String strResult = ResponseParser.parseBindResult(responseString, bind);
        if (strResult.equals("")) {
            if (bind.value == 1) {
                this.authCallback.clickListener.activity.setResult(-1);
                this.authCallback.clickListener.activity.finish();
            } else {
                this.authCallback.clickListener.activity.registerInStack();
                Intent intent = new Intent(this.authCallback.clickListener.activity, GSBindActivity.class);
                intent.putExtra("Type", 2);
                intent.putExtra("OpenID", this.authInfo.getOpenId());
                intent.putExtra("AppID", this.authInfo.getAppId());
                intent.putExtra("AccessToken", this.authInfo.getAccessToken());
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
