/*
 * Holds one login request's app id, secret, scopes and answering activity class, filled once by
 * create and read through getters; the text fields default to empty strings.
 */
package com.dalbeto.wechatshare.bean;

import com.dalbeto.login.model.LoginParams;

import java.util.ArrayList;

/**
 * A WeChat login request: the app, its secret, the scopes asked for and the entry activity class
 * that WeChat answers.
 */
public class WechatLoginParams extends LoginParams {
    private String appId = "";
    private String secret = "";
    /**
     * create stores the caller's list itself, not a copy, so later changes to that list show
     * through getScope.
     */
    private ArrayList<String> scope = new ArrayList<String>();
    private String activityClassName = "";

    public static WechatLoginParams create(String appId, String secret, ArrayList<String> scope,
            String activityClassName) {
        WechatLoginParams mInstance = new WechatLoginParams();
        mInstance.appId = appId;
        mInstance.secret = secret;
        mInstance.scope = scope;
        mInstance.activityClassName = activityClassName;
        return mInstance;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public ArrayList<String> getScope() {
        return scope;
    }

    public String getActivityClassName() {
        return activityClassName;
    }
}
