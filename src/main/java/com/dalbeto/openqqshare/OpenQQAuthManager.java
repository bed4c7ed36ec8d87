/*
 * Acts as the QQ login task. A single lazily created instance checks a stored token to pick the
 * login mode, opens OpenQQLoginActivity for an account login, and passes the outcome to the saved
 * callback. loginWithAccount has to run first, because it stores the callback that deliverResult
 * later notifies when the login listener or the timeout handler reports back.
 */
package com.dalbeto.openqqshare;

import android.content.Intent;

import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.login.LoginTask;
import com.dalbeto.login.callback.LoginCallback;
import com.dalbeto.login.model.LoginParams;
import com.dalbeto.login.model.UserInfo;
import com.dalbeto.openqqshare.bean.AuthData;
import com.dalbeto.openqqshare.bean.ImageShareData;
import com.dalbeto.openqqshare.store.LoginStore;

public class OpenQQAuthManager extends LoginTask {

	/**
	 * Created by the first getInstance call and reused after that, so the login screen's listener
	 * and timeout handler reach the same callback.
	 */
	private static OpenQQAuthManager instance = null;
	private LoginCallback callback = null;
	/**
     * 获取单例
     */
    public static OpenQQAuthManager getInstance()
    {
        if (instance == null)
        {
            instance = new OpenQQAuthManager();
        }

        return instance;
    }
    
	@Override
	protected int getLoginMode() {
		// The mode becomes 1 only when three things hold: a stored token exists, the SDK object
		// for its app id returns true from a() after getting the openid and token, and the clock
		// is still before the stored expiry. For example, with an expiry of login time plus 7200
		// s, a check 3000 s later gives 1 and a check 8000 s later gives 0.
		int loginMode = 0;
		AuthData tokenData = LoginStore.load();
        if (tokenData != null)
        {
            com.tencent.tauth.c mTencent = com.tencent.tauth.c.a(tokenData.getAppId(), AppContext.context);
            mTencent.a(tokenData.getOpenId());
            mTencent.a(tokenData.getAccessToken(), tokenData.getExpires());

            boolean isSessionValid = mTencent.a();
            if (isSessionValid)
            {
                if (System.currentTimeMillis() < tokenData.getExpiresTime())
                {
                    loginMode = 1;
                }
            }
        }
        
		return loginMode;
	}
	
	void deliverResult(int retCode, String retMsg, UserInfo userInfo)
    {
        // Only the first call sets running and reaches the callback. While running stays set,
        // later calls are dropped, so a cancel that follows a success is not passed on.
        if (running)
        {
            return;
        }

        running = true;
        if (callback != null)
        {
            callback.onResult(retCode, retMsg, userInfo);
        }
    }

	@Override
	protected UserInfo getUserInfo() {
		// The stored AuthData, which the login listener saves on success, serves as the user info.
		return LoginStore.load();
	}

	@Override
	protected void loginWithAccount(LoginCallback callback, LoginParams params) {
		// Saved before the parameter check so that deliverResult can answer this caller once the
		// login screen finishes.
		this.callback = callback;

        // Anything other than ImageShareData, null included, is answered at once with code 3, and
        // no screen opens.
        if (!(params instanceof ImageShareData))
        {
            if (callback != null)
            {
                callback.onResult(3, "缺少参数", null);
            }
            return;
        }

        ImageShareData p = (ImageShareData) params;
        Intent intent = new Intent(JKSystem.GetCurrentActivity(), OpenQQLoginActivity.class);
        // The params' text and images go to the login screen under the AppID and Scope extras.
        intent.putExtra("AppID", p.getText());
        intent.putExtra("Scope", p.getImages());

        JKSystem.GetCurrentActivity().startActivityIfAllowed(intent);
	}

	@Override
	protected void loginWithSocial(LoginCallback callback, LoginParams params) {
		
	}
	
	public void logout()
	{
		// With nothing stored, nothing happens. Otherwise the SDK object for the stored app id
		// gets a() with the current activity before the store is cleared.
		AuthData tokenData = LoginStore.load();
	    if (tokenData != null)
	    {
	    	com.tencent.tauth.c mTencent = com.tencent.tauth.c.a(tokenData.getAppId(), AppContext.context);
	        mTencent.a(JKSystem.GetCurrentActivity());
	        LoginStore.clear();
	    }
	}

}
