/*
 * Request callback that passes a successful reply to ResponseParser.parseUpdateInfo, ignoring its
 * return value, and ignores request errors without any message.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class LoadingResponseCallback implements RequestListener {
    final GSLoadingActivity activity;

    LoadingResponseCallback(GSLoadingActivity gSLoadingActivity) {
        this.activity = gSLoadingActivity;
    }

    @Override
    public void onSuccess(Map map, String responseString, byte[] bytes) {
        ResponseParser.parseUpdateInfo(responseString);
    }

    @Override
    public void onError(int err) {
    }
}
