/*
 * Singleton share task for WeChat. prepare registers the app id with the WeChat API and records
 * the outcome, which isReady returns. authorize checks the client, copies the share parameters
 * into a WechatSharePostData and starts the configured entry activity with it. Results go to the
 * AuthProgressCallback kept in listener. notifyResult passes a result on only while the inherited
 * busy flag is false, and sets it on the first report.
 */
package com.dalbeto.wechatshare;

import android.content.Intent;

import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.login.AuthTask;
import com.dalbeto.login.model.AuthConfig;
import com.dalbeto.login.model.LoginResult;
import com.dalbeto.login.callback.AuthCallback;
import com.dalbeto.login.callback.AuthProgressCallback;
import com.dalbeto.wechatshare.bean.WechatShareConfig;
import com.dalbeto.wechatshare.bean.WechatShareParams;
import com.dalbeto.wechatshare.bean.WechatSharePostData;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatShareManager extends AuthTask {
    private static WechatShareManager instance;

    /**
     * 单例
     */
    public static WechatShareManager getInstance() {
        if (instance == null) {
            instance = new WechatShareManager();
        }

        return instance;
    }

    /**
     * 授权回调
     */
    private AuthProgressCallback listener = null;

    /**
     * 是否注册成功
     */
    private boolean registered = false;

    /**
     * 通知分享结果
     */
    public void notifyResult(int result, String message, int shareStatus) {
        // Once busy is set, later results are dropped. For example, a failure report followed by a
        // cancel reaches the listener only as the failure.
        if (!busy) {
            busy = true;
            if (listener != null) {
                listener.onProgress(result, message,
                        shareStatus);
            }
        }
    }

    @Override
    protected void authorize(LoginResult params, AuthProgressCallback listener) {
        this.listener = listener;
        // Parameter and client checks report directly to the listener with code 3 and share status
        // 3, not through notifyResult, so busy is left unchanged.
        if (!(params instanceof WechatShareParams)) {
            if (listener != null) {
                listener.onProgress(3,
                        "缺少参数", 3);
            }
        } else {
            WechatShareParams shareData = (WechatShareParams) params;
            // This API instance is used here only for the client checks; registration is done by
            // prepare.
            IWXAPI api = WXAPIFactory.createWXAPI(
                    JKSystem.GetCurrentActivity(),
                    shareData.getAppId(), false);

            if (!api.isWXAppInstalled()) {
                if (listener != null) {
                    listener.onProgress(3,
                            "微信客户端没有安装", 3);
                }
            } else if (!api.isWXAppSupportAPI()) {
                if (listener != null) {
                    listener.onProgress(3,
                            "微信客户端不支持", 3);
                }
            } else if (api.getWXAppSupportAPI() < 0x21020001 && shareData.getScene() == 1) {
                if (listener != null) {
                    listener.onProgress(3,
                            "当前微信版本不支持朋友圈分享", 3);
                }
            } else {
                Intent startIntent;

                try {
                    startIntent = new Intent(JKSystem.GetCurrentActivity(), Class.forName(shareData.getActivityClassName()));
                } catch (ClassNotFoundException e) {
                    if (listener != null) {
                        listener.onProgress(3,
                                "微信回调Activity配置错误", 3);
                    }
                    return;
                }

                WechatSharePostData data = new WechatSharePostData();
                data.appId = shareData.getAppId();
                data.description = shareData.getDescription();
                data.webpageUrl = shareData.getWebUrl();
                // The type is set to 3 on every share, the same status this method passes in its
                // failure reports.
                data.type = 3;
                data.scene = shareData.getScene();
                data.image = shareData.getImagePath();
                data.title = shareData.getTitle();
                data.imageSource = shareData.getContentType();

                startIntent.putExtra("WechatParameter", data);
                // Type 0 selects sharing in the entry activity, while login uses 1.
                startIntent.putExtra("Type", 0);
                startIntent.putExtra("AppID",
                        shareData.getAppId());

                JKSystem.GetCurrentActivity().startActivityIfAllowed(startIntent);
            }
        }
    }

    @Override
    protected void prepare(AuthCallback authCallback, AuthConfig config) {
        // Any config that is not a WechatShareConfig, null included, reports status 1 and leaves
        // registered unchanged.
        if (config != null && config instanceof WechatShareConfig) {
            WechatShareConfig shareInitParams = (WechatShareConfig) config;
            IWXAPI api = WXAPIFactory.createWXAPI(AppContext.context, shareInitParams.getAppId(), false);
            // registerApp decides the result: status 0 with registered set to true, or status 1
            // with it reset to false. isReady returns that flag.
            if (api.registerApp(shareInitParams.getAppId())) {
                registered = true;
                if (authCallback != null) {
                    authCallback.onStatus(0, "分享授权成功");
                }
            } else {
                registered = false;
                if (authCallback != null) {
                    authCallback.onStatus(1, "分享授权失败");
                }
            }
        } else {
            if (authCallback != null) {
                authCallback.onStatus(1, "没有分享授权参数");
            }
        }
    }

    @Override
    protected boolean isReady() {
        return registered;
    }
}
