package com.dalbeto.listener;

/**
 * Progress and result of an HttpDownloader download: 0 started, 1 done, 2 size mismatch, -2 IO
 * error, -3 timeout, -4 socket closed.
 */
public interface DownloadListener {
    void onProgress(int downloaded, int total);
    void onResult(int code);
}
