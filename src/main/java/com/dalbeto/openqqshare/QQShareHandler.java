/*
 * Starts a share through OpenQQShareActivity and relays its outcome to the progress callback given
 * at authorization. authorize stores that callback and checks that the parameters are ShareParams
 * with share type 0 or 1. It then copies them into an OpenQQSharePostData and launches the
 * activity from the current activity. Listeners of that activity later call report on the instance
 * from getInstance, so authorize must run first, or reports have no callback to reach.
 */
package com.dalbeto.openqqshare;

import android.content.Intent;

import com.dalbeto.config.JKSystem;
import com.dalbeto.login.AuthTask;
import com.dalbeto.login.callback.AuthCallback;
import com.dalbeto.login.callback.AuthProgressCallback;
import com.dalbeto.login.model.AuthConfig;
import com.dalbeto.login.model.LoginResult;
import com.dalbeto.openqqshare.bean.OpenQQSharePostData;
import com.dalbeto.openqqshare.bean.ShareParams;

public class QQShareHandler extends AuthTask {
    private static QQShareHandler instance = null;

    private AuthProgressCallback callback = null;

    /**
     * Creates the single instance lazily on the first call; the listeners reach the handler
     * through this method.
     */
    public static QQShareHandler getInstance() {
        if (instance == null) {
            instance = new QQShareHandler();
        }
        return instance;
    }

    @Override
    protected void prepare(AuthCallback callback, AuthConfig param) {
        // Reports status 0 at once, without any checks.
        callback.onStatus(0, "分享授权成功");
    }

    public void report(int ret, String msg, int type) {
        // Only a report made while busy is false reaches the callback. Setting busy drops later
        // reports, such as a cancel that follows a success.
        if (!busy) {
            busy = true;
            if (callback != null) {
                callback.onProgress(ret, msg, type);
            }
        }
    }

    @Override
    protected void authorize(LoginResult params, final AuthProgressCallback callback) {
        this.callback = callback;
        // A null or wrong parameter object fails instanceof, so it is answered with code 3 and
        // type 3, and nothing is launched.
        if (!(params instanceof ShareParams)) {
            if (callback != null) {
                callback.onProgress(3, "缺少参数", 3);
            }
        } else {
            ShareParams mParams = ((ShareParams)params);
            switch (mParams.getShareType()) {
                case 0:
                case 1: {
                    Intent mIntent = new Intent(JKSystem.GetCurrentActivity(), OpenQQShareActivity.class);
                    OpenQQSharePostData mData = new OpenQQSharePostData();
                    mData.d = mParams.getAppId();
                    mData.e = mParams.getSessionId();
                    mData.f = mParams.getNickname();
                    mData.g = mParams.getToken();
                    mData.c = mParams.getStatus();
                    mData.h = mParams.getAvatarUrl();
                    // The field a is fixed at 3 and b carries the share type. The app id also
                    // travels as its own "AppID" extra.
                    mData.a = 3;
                    mData.b = mParams.getShareType();
                    mIntent.putExtra("OpenQQParameter", mData);
                    mIntent.putExtra("AppID", mParams.getAppId());
                    JKSystem.GetCurrentActivity().startActivityIfAllowed(mIntent);
                    break;
                }
                // Share types other than 0 and 1, for example 2, are refused with code 3.
                default:
                    if (callback != null) {
                        callback.onProgress(3, "暂不支持链接分享", 3);
                    }
                    break;
            }
        }
    }

    @Override
    protected boolean isReady() {
        return true;
    }
}
