/*
 * Authorization progress. AuthCallbackWrapper sends ret 1 with progress 0 on a nonzero status.
 */
package com.dalbeto.login.callback;

public interface AuthProgressCallback {
    void onProgress(int ret, String path, int progress);
}
