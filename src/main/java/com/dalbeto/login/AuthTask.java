/*
 * Template for an authorization flow. start calls authorize directly when isReady holds. Otherwise
 * it calls prepare with an AuthCallbackWrapper, which calls authorize only after prepare reports
 * status 0.
 */
package com.dalbeto.login;

import com.dalbeto.login.callback.AuthCallback;
import com.dalbeto.login.callback.AuthProgressCallback;
import com.dalbeto.login.model.AuthConfig;
import com.dalbeto.login.model.LoginResult;

public abstract class AuthTask {
    /**
     * Null until setConfig runs. start passes the value to prepare unchanged, so call setConfig
     * before start.
     */
    private AuthConfig config = null;

    protected boolean busy = false;
    protected abstract boolean isReady();
    protected abstract void authorize(LoginResult login, AuthProgressCallback callback);
    protected abstract void prepare(AuthCallback callback, AuthConfig config);

    public void setConfig(AuthConfig config) {
        this.config = config;
    }

    public final void start(AuthProgressCallback callback, LoginResult loginResult) {
        busy = false;
        if (isReady()) {
            authorize(loginResult, callback);
        } else {
            prepare(new AuthCallbackWrapper(this, loginResult, callback), config);
        }
    }
}
