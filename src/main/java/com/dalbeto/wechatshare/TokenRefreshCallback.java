/*
 * Handles the reply to the refresh-token request made by WechatAuthManager.loginWithSocial. Errors
 * go straight to the owner's listener as code 1, bypassing the single-report guard in
 * notifyResult. A success builds a renewed WechatUserInfo, saves it and reports code 0 through
 * notifyResult.
 */
package com.dalbeto.wechatshare;

import com.dalbeto.algorithm.JKAnalysis;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.json.JsonParser;
import com.dalbeto.wechatshare.bean.WechatUserInfo;
import com.dalbeto.wechatshare.storage.WechatTokenStore;

import java.util.Map;

class TokenRefreshCallback implements RequestListener {
    /**
     * This is the token stored before the request. It supplies the app id and the refresh expiry,
     * which a refresh carries over unchanged.
     */
    final WechatUserInfo previousToken;

    final WechatAuthManager owner;

    TokenRefreshCallback(WechatAuthManager owner, WechatUserInfo previousToken) {
        this.owner = owner;
        this.previousToken = previousToken;
    }

    @Override
    public void onError(int statusCode) {
        if (owner.listener != null) {
            owner.listener.onResult(1, "登录失败",
                    null);
        }
    }

    @Override
    public void onSuccess(Map Headers, String responseMsg, byte[] responseByte) {
        JsonParser json = new JsonParser();
        json.parse(responseMsg);
        if (json.has("errcode")) {
            if (owner.listener != null) {
                owner.listener.onResult(1, json.get("errmsg"), null);
            }
        } else {
            WechatUserInfo user = null;

            // With no previous token, user stays null, and that null is what gets saved and
            // reported.
            if (previousToken != null) {
                // The new access expiry is now plus expires_in seconds; for example, "7200" adds
                // 7,200,000 ms.
                user = WechatUserInfo.create(previousToken.getAppId(), json.get("access_token"), json.get("refresh_token"), json.get("openid"), json.get("expires_in"),
                        System.currentTimeMillis() + JKConvert.toLong(json.get("expires_in")) * 1000, previousToken.getRefreshExpireTime(),
                        JKAnalysis.Split(json.get("scope"), ","));
            }

            WechatTokenStore.save(user);
            WechatAuthManager.getInstance().notifyResult(0, "登录成功", user);
        }
    }
}
