/*
 * Holds one login's app id, tokens, open id, expiry values and scopes, filled once by create and
 * read through getters. WechatTokenStore saves every field and rebuilds the object through create,
 * so a new field needs a line in both its save and load. Text fields default to empty strings,
 * times to 0 and scope to an empty list.
 */
package com.dalbeto.wechatshare.bean;

import com.dalbeto.login.model.UserInfo;

import java.util.ArrayList;

/**
 * A WeChat login: its tokens and their expiry times (epoch milliseconds). WechatTokenStore keeps it.
 */
public class WechatUserInfo extends UserInfo {
    private String appId = "";
    private String accessToken = "";
    private String refreshToken = "";
    private String openId = "";
    /**
     * Kept as the text given, apart from the two long times below.
     */
    private String expiresIn = "";
    /**
     * Epoch milliseconds as the class comment states; 0 until create sets it.
     */
    private long expireTime = 0;
    private long refreshExpireTime = 0;
    private ArrayList<String> scope = new ArrayList<String>();

    public static WechatUserInfo create(String appId, String accessToken, String refreshToken, String openId,
            String expiresIn, long expireTime, long refreshExpireTime, ArrayList<String> scope) {
        WechatUserInfo mInstance = new WechatUserInfo();
        mInstance.appId = appId;
        mInstance.accessToken = accessToken;
        mInstance.refreshToken = refreshToken;
        mInstance.openId = openId;
        mInstance.expiresIn = expiresIn;
        mInstance.expireTime = expireTime;
        mInstance.refreshExpireTime = refreshExpireTime;
        // The list itself is stored, not a copy.
        mInstance.scope = scope;
        return mInstance;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getRefreshExpireTime() {
        return refreshExpireTime;
    }

    public ArrayList<String> getScope() {
        return scope;
    }
}
