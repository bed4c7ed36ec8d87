/*
 * Login outcome. The LoginTask wrappers pass info only when ret is 0 or -1.
 */
package com.dalbeto.login.callback;

import com.dalbeto.login.model.UserInfo;

public interface LoginCallback {
    void onResult(int ret, String msg, UserInfo info);
}
