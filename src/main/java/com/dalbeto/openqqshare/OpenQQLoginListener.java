/*
 * Receives the QQ login outcome for OpenQQLoginActivity and turns it into a code and message for
 * OpenQQAuthManager.deliverResult, then finishes the login screen on every path. Code 0 comes with
 * the saved token data, 1 with a failure message and 2 with a cancel message.
 */
package com.dalbeto.openqqshare;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.json.JsonParser;
import com.dalbeto.openqqshare.bean.AuthData;
import com.dalbeto.openqqshare.store.LoginStore;

import org.json.JSONObject;

/**
 * QQ 登录回调
 *
 */
class OpenQQLoginListener implements com.tencent.tauth.b {
	/**
	 * The screen whose appId and scopes go into the saved token and which each callback closes.
	 */
	final OpenQQLoginActivity activity;
	OpenQQLoginListener(OpenQQLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCancel() {
		OpenQQAuthManager.getInstance().deliverResult(2, "登录取消", null);
		activity.finish();
	}

	@Override
	public void onComplete(Object response) {
        // Only a JSONObject response is read. Any other object counts as a failed login with code
        // 1.
        if (response instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) response;
            
            JsonParser json = new JsonParser();
            json.parse(jsonObject.toString());
            
            // The expiry time is now plus expires_in seconds times 1000L, computed in long
            // arithmetic. For expires_in 7776000 it lands 7,776,000,000 ms ahead, a value an int
            // could not hold.
            AuthData authData = AuthData.create(activity.appId, json.get("access_token"), json.get("openid"), json.get("expires_in"), System.currentTimeMillis() + JKConvert.toLong(json.get("expires_in")) * 1000L, activity.scopes);
            // Saved before the result is delivered, so a callback that reads the store already
            // finds the new token.
            LoginStore.save(authData);
            OpenQQAuthManager.getInstance().deliverResult(0, "登录成功", authData);
            activity.finish();
        } else {
            OpenQQAuthManager.getInstance().deliverResult(1, "登录失败", null);
            activity.finish();
        }
	}

	@Override
	public void onError(com.tencent.tauth.d response) {
        // The code stays 1 for every error. Only the message depends on the error's field a, and
        // values not listed keep the generic failure message.
        int retCode = 1;
        String retMsg = "登录失败";
        switch (response.a)
        {
            case 110404:
                retMsg = "请求参数缺少appid";
                break;
            case 100044:
                retMsg = "错误的sign";
                break;
            case 110501:
                retMsg = "获取应用的授权信息失败";
                break;
            case 110405:
                retMsg = "登录请求被限制";
                break;
            case 110201:
                retMsg = "未登陆";
                break;
            case 100500:
                retMsg = "获取用户授权信息失败";
                break;
            case 110502:
                retMsg = "设置用户授权失败";
                break;
            case 110503:
                retMsg = "获取token失败";
                break;
            case 110406:
                retMsg = "应用没有通过审核";
                break;
            case 110407:
                retMsg = "应用已经下架";
                break;
            case 110504:
                retMsg = "系统内部错误";
                break;
            case 110401:
                retMsg = "请求的应用不存在";
        }

        OpenQQAuthManager.getInstance().deliverResult(retCode, retMsg, null);
        activity.finish();
	}

}
