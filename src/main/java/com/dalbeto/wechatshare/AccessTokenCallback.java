/*
 * Handles the HTTP reply to the WeChat login token request made from BaseWXEntryActivity. A failed
 * request or an error body reports code 1 through WechatAuthManager. A good body becomes a
 * WechatUserInfo that is stored and reported as code 0. In every case the activity's progress
 * dialog is dismissed.
 */
package com.dalbeto.wechatshare;

import com.dalbeto.algorithm.JKAnalysis;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.json.JsonParser;
import com.dalbeto.wechatshare.bean.WechatUserInfo;
import com.dalbeto.wechatshare.storage.WechatTokenStore;

import java.util.Map;

class AccessTokenCallback implements RequestListener {
    final BaseWXEntryActivity activity;

    AccessTokenCallback(BaseWXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        activity.dismissDialog();
        WechatAuthManager.getInstance().notifyResult(1, "登录失败", null);
    }

    @Override
    public void onSuccess(Map Headers, String responseMsg, byte[] responseByte) {
        JsonParser json = new JsonParser();
        json.parse(responseMsg);
        if (json.has("errcode")) {
            WechatAuthManager.getInstance().notifyResult(
                    1, json.get("errmsg"), null);
        } else {
            // Access expiry is now plus expires_in seconds, so an expires_in of "7200" gives now +
            // 7,200,000 ms. Refresh expiry is fixed at now plus 2592000000 ms, which is 30 days.
            // Scope is split on commas.
            WechatUserInfo user = WechatUserInfo.create(BaseWXEntryActivity.appId, json.get("access_token"), json.get("refresh_token"), json.get("openid"), json.get("expires_in"),
                    System.currentTimeMillis() + JKConvert.toLong(json.get("expires_in")) * 1000, System.currentTimeMillis() + 2592000000L, JKAnalysis.Split(
                            json.get("scope"), ","));
            WechatTokenStore.save(user);
            WechatAuthManager.getInstance().notifyResult(0, "登录成功",
                    user);
        }

        activity.dismissDialog();
    }
}
