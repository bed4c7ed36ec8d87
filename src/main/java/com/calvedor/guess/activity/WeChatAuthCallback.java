/*
 * Callback for the WeChat authorisation started by WeChatLoginClickListener. Codes 0 and -1 both
 * send a third-party login request of type 1 with the open ID, app ID, access token and refresh
 * token, which WeChatBindCallback handles. Other codes toast the provider's message and dismiss
 * the login activity's dialog.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.login.callback.LoginCallback;
import com.dalbeto.login.model.UserInfo;
import com.dalbeto.wechatshare.bean.WechatUserInfo;
import com.calvedor.guess.api.RequestFactory;

class WeChatAuthCallback implements LoginCallback {
    final WeChatLoginClickListener clickListener;

    WeChatAuthCallback(WeChatLoginClickListener weChatLoginClickListener) {
        this.clickListener = weChatLoginClickListener;
    }

    @Override
    public void onResult(int error, String errorMessage, UserInfo userInfo) {
        if (error == 0 || error == -1) {
            // The cast requires the provider to deliver a WechatUserInfo; on this path the dialog
            // stays up until WeChatBindCallback dismisses it.
            WechatUserInfo authInfo = (WechatUserInfo) userInfo;
            RequestFactory.buildThirdPartyLoginRequest(new WeChatBindCallback(this, authInfo), 1, authInfo.getOpenId(), authInfo.getAppId(), authInfo.getAccessToken(), authInfo.getRefreshToken());
            return;
        }
        ToastUtils.showToast(errorMessage, 1);
        this.clickListener.activity.dismissDialog();
    }
}
