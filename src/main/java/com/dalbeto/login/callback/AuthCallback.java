/*
 * Status from AuthTask.prepare. AuthCallbackWrapper treats ret 0 as ready to authorize.
 */
package com.dalbeto.login.callback;

public interface AuthCallback {
    void onStatus(int ret, String path);
}
