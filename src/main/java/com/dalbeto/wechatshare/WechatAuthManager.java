/*
 * Singleton login task for WeChat. getLoginMode returns 1 while a stored token is within its
 * access expiry and 0 otherwise. loginWithAccount checks the WeChat client and starts the
 * configured entry activity, passing the credentials as extras. loginWithSocial sends a
 * refresh-token request that TokenRefreshCallback handles. Both methods keep the caller's
 * LoginCallback in listener, which the callbacks and notifyResult report to later.
 */
package com.dalbeto.wechatshare;

import android.content.Intent;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.download.HttpRequest;
import com.dalbeto.login.LoginTask;
import com.dalbeto.login.model.LoginParams;
import com.dalbeto.login.model.UserInfo;
import com.dalbeto.login.callback.LoginCallback;
import com.dalbeto.wechatshare.bean.WechatLoginParams;
import com.dalbeto.wechatshare.bean.WechatUserInfo;
import com.dalbeto.wechatshare.storage.WechatTokenStore;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatAuthManager extends LoginTask {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static WechatAuthManager instance;
    /**
     * 登录回调
     */
    LoginCallback listener = null;

    /**
     * 单例
     */
    public static WechatAuthManager getInstance() {
        if (instance == null) {
            instance = new WechatAuthManager();
        }

        return instance;
    }

    @Override
    protected int getLoginMode() {
        WechatUserInfo user = WechatTokenStore.load();

        // Only the access expiry is checked. A missing token, or one whose expire time is not
        // after now, yields 0.
        if (user != null && System.currentTimeMillis() < user.getExpireTime()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void loginWithAccount(LoginCallback listener,
                                    LoginParams params) {
        // The listener is replaced on every login call, so results coming back from the started
        // activity reach the latest caller through notifyResult.
        this.listener = listener;
        if (!(params instanceof WechatLoginParams)) {
            if (listener != null) {
                listener.onResult(3, "缺少参数",
                        null);
            }
            return;
        } else {
            WechatLoginParams wechatLoginParams = (WechatLoginParams) params;
            IWXAPI api = WXAPIFactory
                    .createWXAPI(AppContext.context,
                            wechatLoginParams.getAppId());

            // Each failed check reports code 3 with its own message and starts nothing.
            if (!api.isWXAppInstalled()) {
                if (listener != null) {
                    listener.onResult(3,
                            "微信客户端没有安装",
                            null);
                }
            } else if (!api.isWXAppSupportAPI()) {
                if (listener != null) {
                    listener.onResult(3,
                            "微信客户端不支持",
                            null);
                }
            } else {
                Intent loginIntent;

                try {
                    // The activity class is resolved by the name given in the params. An unknown
                    // name reports code 3 and returns before any extras are added.
                    loginIntent = new Intent(JKSystem.GetCurrentActivity(), Class.forName(wechatLoginParams.getActivityClassName()));
                } catch (ClassNotFoundException e) {
                    if (listener != null) {
                        listener.onResult(3,
                                "微信回调Activity配置错误",
                                null);
                    }
                    return;
                }

                // Type 1 selects login in the entry activity; WechatShareManager passes 0 for
                // sharing.
                loginIntent.putExtra("Type", 1);
                loginIntent.putExtra("AppID",
                        wechatLoginParams.getAppId());
                loginIntent.putExtra("Secret",
                        wechatLoginParams.getSecret());
                loginIntent.putExtra("Scope",
                        wechatLoginParams.getScope());

                JKBaseActivity baseActivity = JKSystem
                        .GetCurrentActivity();

                // With no current activity, the intent is dropped and nothing is reported.
                if (baseActivity != null) {
                    baseActivity.startActivityIfAllowed(loginIntent);
                }
            }
        }
    }

    @Override
    protected void loginWithSocial(LoginCallback listener, LoginParams params) {
        this.listener = listener;
        if (!(params instanceof WechatLoginParams)) {
            if (listener != null) {
                listener.onResult(3, "缺少参数",
                        null);
            }
            return;
        } else {
            WechatUserInfo user = WechatTokenStore.load();
            HttpRequest request = new HttpRequest();

            // Without a stored token, no method or URL is set before execute, and the callback
            // receives a null previous token.
            if (user != null) {
                request.setMethodAndUrl("Get", "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=" + user.getAppId() + "&grant_type=refresh_token" + "&refresh_token="
                        + user.getRefreshToken());
            }

            request.execute(new TokenRefreshCallback(this, user));
        }
    }

    @Override
    protected UserInfo getUserInfo() {
        // The stored WechatUserInfo serves as the UserInfo result.
        return WechatTokenStore.load();
    }

    /**
     * 解除注册
     */
    public void unregister() {
        WechatUserInfo user = WechatTokenStore.load();
        // The app id comes from the stored token, so nothing is unregistered when none is stored.
        if (user != null) {
            WXAPIFactory.createWXAPI(AppContext.context,
                    user.getAppId()).unregisterApp();
        }
    }


    void notifyResult(int result, String message, UserInfo data) {
        // The inherited running flag gates reporting. The first call sets it and reaches the
        // listener, and later calls are dropped while it stays true.
        if (!running) {
            running = true;
            if (listener != null) {
                listener.onResult(result, message, data);
            }
        }
    }
}
