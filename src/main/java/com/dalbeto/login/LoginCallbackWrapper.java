/*
 * Forwards account-login results, mode 0 of LoginTask.login, to the caller's callback and strips
 * the user data from unsuccessful codes.
 */
package com.dalbeto.login;

import com.dalbeto.login.callback.LoginCallback;
import com.dalbeto.login.model.UserInfo;

class LoginCallbackWrapper implements LoginCallback {
    final LoginTask         task;
    final LoginCallback     callback;

    LoginCallbackWrapper(LoginTask task, LoginCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onResult(int ret, String msg, UserInfo info) {
        // ret 0 and -1 pass info through unchanged. Other codes keep msg but send a null info.
        if (ret == 0 || ret == -1) {
            if (callback != null)
                callback.onResult(ret, msg, info);
        } else if (callback != null) {
            callback.onResult(ret, msg, null);
        }
    }
}
