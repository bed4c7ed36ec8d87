package com.dalbeto.listener;

import java.util.Map;

/**
 * Result of one HttpRequest: the headers and body on success, or -1 (no connection), -2 (network or
 * server error) or -3 (timeout).
 */
public interface RequestListener {
    void onSuccess(Map headers, String body, byte[] bytes);
    void onError(int code);
}
