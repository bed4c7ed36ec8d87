/*
 * Forwards social-login results, mode 2 of LoginTask.login, to the caller's callback and strips
 * the user data from unsuccessful codes.
 */
package com.dalbeto.login;

import com.dalbeto.login.callback.LoginCallback;
import com.dalbeto.login.model.UserInfo;

class LoginCallbackProxy implements LoginCallback {
    final LoginTask         task;
    final LoginCallback     callback;

    LoginCallbackProxy(LoginTask task, LoginCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onResult(int ret, String msg, UserInfo info) {
        // ret 0 and -1 carry info through unchanged. Any other code is forwarded with its msg but
        // a null info, and a null callback drops the result.
        if (ret == 0 || ret == -1) {
            if (callback != null)
                callback.onResult(ret, msg, info);
        } else if (callback != null) {
            callback.onResult(ret, msg, null);
        }
    }
}
