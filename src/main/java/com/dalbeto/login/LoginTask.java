/*
 * Dispatches a login by the value of getLoginMode. Mode 1 reports -1 with the current UserInfo at
 * once. Mode 0 runs account login through LoginCallbackWrapper, and mode 2 runs social login
 * through LoginCallbackProxy. Any other mode returns without calling the callback.
 */
package com.dalbeto.login;

import com.dalbeto.login.callback.LoginCallback;
import com.dalbeto.login.model.LoginParams;
import com.dalbeto.login.model.UserInfo;

public abstract class LoginTask {
    protected boolean running = false;

    protected abstract int getLoginMode();
    protected abstract void loginWithAccount(LoginCallback callback, LoginParams param);
    protected abstract void loginWithSocial(LoginCallback callback, LoginParams param);

    protected abstract UserInfo getUserInfo();

    public final void login(LoginCallback callback, LoginParams param) {
        running = false;
        // getLoginMode is called again for each branch tested, up to three times for mode 2. An
        // implementation must return the same value on each call.
        if (getLoginMode() == 1) {
            if (callback != null)
                callback.onResult(-1, "登录成功", getUserInfo());
        } else if (getLoginMode() == 0) {
            loginWithAccount(new LoginCallbackWrapper(this, callback), param);
        } else if (getLoginMode() == 2) {
            loginWithSocial(new LoginCallbackProxy(this, callback), param);
        }
    }
}
