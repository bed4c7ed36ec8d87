/*
 * Links AuthTask's prepare step to its authorize step. AuthTask.start hands this wrapper to
 * prepare, and a status of 0 then calls authorize with the saved login result and progress
 * callback.
 */
package com.dalbeto.login;

import com.dalbeto.login.callback.AuthCallback;
import com.dalbeto.login.callback.AuthProgressCallback;
import com.dalbeto.login.model.LoginResult;

class AuthCallbackWrapper implements AuthCallback {
    final AuthTask                  task;
    final LoginResult               result;
    final AuthProgressCallback      callback;

    AuthCallbackWrapper(AuthTask task, LoginResult result, AuthProgressCallback callback) {
        this.task = task;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onStatus(int ret, String path) {
        // A nonzero status skips authorize and reports progress with ret 1, the given path and
        // progress 0. A null callback drops that report.
        if (ret == 0) {
            task.authorize(result, callback);
        } else if (callback != null) {
            callback.onProgress(1, path, 0);
        }
    }
}
