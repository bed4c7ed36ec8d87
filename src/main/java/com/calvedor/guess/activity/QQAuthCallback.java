/*
 * Callback for the QQ authorisation started by QQLoginClickListener. Codes 0 and -1 both continue
 * by sending a third-party login request of type 2 with the returned open ID, app ID and access
 * token, which QQBindCallback handles. Any other code toasts the provider's message and dismisses
 * the activity's dialog.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.login.callback.LoginCallback;
import com.dalbeto.login.model.UserInfo;
import com.dalbeto.openqqshare.bean.AuthData;
import com.calvedor.guess.api.RequestFactory;

class QQAuthCallback implements LoginCallback {
    final QQLoginClickListener clickListener;

    QQAuthCallback(QQLoginClickListener qQLoginClickListener) {
        this.clickListener = qQLoginClickListener;
    }

    @Override
    public void onResult(int error, String errorMessage, UserInfo userInfo) {
        if (error == 0 || error == -1) {
            // The cast requires the provider to deliver an AuthData; on this path the dialog stays
            // up until QQBindCallback dismisses it.
            AuthData authInfo = (AuthData) userInfo;
            RequestFactory.buildThirdPartyLoginRequest(new QQBindCallback(this, authInfo), 2, authInfo.getOpenId(), authInfo.getAppId(), authInfo.getAccessToken(), "");
            return;
        }
        ToastUtils.showToast(errorMessage, 1);
        this.clickListener.activity.dismissDialog();
    }
}
