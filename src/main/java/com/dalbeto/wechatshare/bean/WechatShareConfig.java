package com.dalbeto.wechatshare.bean;

import com.dalbeto.login.model.AuthConfig;

/**
 * The app id that WechatShareManager registers with WeChat before sharing.
 */
public class WechatShareConfig extends AuthConfig {
    private String appId = "";

    public static WechatShareConfig create(String appId) {
        WechatShareConfig mInstance = new WechatShareConfig();
        mInstance.appId = appId;
        return mInstance;
    }

    public String getAppId() {
        return appId;
    }
}
