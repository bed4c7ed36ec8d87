package com.dalbeto.listener;

import org.apache.http.Header;

/**
 * Result of an ApacheHttpClient upload, delivered on the client's thread.
 */
public interface UploadListener {
    void onSuccess(Header[] headers, String body, Header[] cookies, byte[] bytes);
    void onProgress(int sent, int total);
    void onResult(int code);
}
