/*
 * Receives the reply to the alarm-read request that is sent after the message list loads. When
 * checkReturnFlag gives an empty string, it sets the session's auto-login flag to false. Request
 * errors are ignored.
 */
package com.calvedor.guess.activity;

import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class MessageMarkReadCallback implements RequestListener {
    final MessageListLoadCallback parent;

    MessageMarkReadCallback(MessageListLoadCallback messageListLoadCallback) {
        parent = messageListLoadCallback;
    }

    @Override
    public void onError(int responseCode) {
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        if (ResponseParser.checkReturnFlag(strInfo).equals("")) {
            SessionManager.getInstance().setAutoLogin(false);
        }
    }
}
