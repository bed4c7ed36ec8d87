package com.calvedor.guess.activity;

import com.dalbeto.listener.HttpCallback;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class MessageMarkReadCallback implements HttpCallback {
    final MessageListLoadCallback parent;

    MessageMarkReadCallback(MessageListLoadCallback messageListLoadCallback) {
        parent = messageListLoadCallback;
    }

    @Override
    public void onFailure(int responseCode) {
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        if (ResponseParser.parseMessageRead(strInfo).equals("")) {
            SessionManager.getInstance().setHasNewMessage(false);
        }
    }
}
