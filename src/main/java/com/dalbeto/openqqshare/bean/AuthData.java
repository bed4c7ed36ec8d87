/*
 * Holds a stored login: app id, access token, open id, expiry text, expiry time and scope list.
 * The fields are set only through create and read through getters. LoginStore saves and loads it
 * field by field.
 */
package com.dalbeto.openqqshare.bean;

import com.dalbeto.login.model.UserInfo;

import java.util.ArrayList;

public class AuthData extends UserInfo {
    /**
     * A bare instance keeps these defaults: empty strings, an empty list and 0.
     */
    private String appId = "";

    private String accessToken = "";

    private String openId = "";

    private String expires = "";

    private ArrayList scope = new ArrayList();

    private long expiresTime = 0;

    public static AuthData create(String appId, String accessToken,
                                  String openId, String expires, long expiresTime, ArrayList scope) {
        AuthData mInstance = new AuthData();
        mInstance.appId = appId;
        mInstance.accessToken = accessToken;
        mInstance.openId = openId;
        mInstance.expires = expires;
        mInstance.expiresTime = expiresTime;
        // The caller's list is stored as it is, so later changes to it show through getScope.
        mInstance.scope = scope;
        return mInstance;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getExpires() {
        return expires;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public ArrayList getScope() {
        return scope;
    }
}
