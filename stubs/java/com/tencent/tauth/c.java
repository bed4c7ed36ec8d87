// Stand-in for the QQ open SDK's entry class (its obfuscated name c, as the project calls it; no QQ
// app here). A login is answered at once with an error, and a share with 'complete', through the
// listener (interface b) that the caller passes.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class c {
    private String openId;
    private String accessToken;

    /** Creates the instance for an app id. */
    public static c a(String appId, Context context) {
        return new c();
    }

    /** Hands a QQ activity result to the listener; answers here never come that way. */
    public static boolean a(Intent data, b listener) {
        return false;
    }

    /** Sets the open id. */
    public void a(String openId) {
        this.openId = openId;
    }

    /** Sets the access token and its lifetime in seconds. */
    public void a(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    /** Whether a session is set. */
    public boolean a() {
        return openId != null && accessToken != null;
    }

    /** Logs in: answered with an error, as QQ is not there. */
    public int a(Activity activity, String scope, b listener) {
        listener.onError(new d(-1, "QQ is not available", null));
        return -1;
    }

    /** Logs out. */
    public void a(Context context) {
        openId = null;
        accessToken = null;
    }

    /** Shares to QQ. */
    public void a(Activity activity, Bundle params, b listener) {
        listener.onComplete(new JSONObject());
    }

    /** Shares to Qzone. */
    public void b(Activity activity, Bundle params, b listener) {
        listener.onComplete(new JSONObject());
    }

    /** Shares a file. */
    public void c(Activity activity, Bundle params, b listener) {
        listener.onComplete(new JSONObject());
    }

    /** Shares pictures. */
    public void d(Activity activity, Bundle params, b listener) {
        listener.onComplete(new JSONObject());
    }
}
