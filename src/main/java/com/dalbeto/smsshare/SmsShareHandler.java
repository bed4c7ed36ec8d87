/*
 * Starts an SMS share by launching SMSShareActivity and passes its outcome to the progress
 * callback kept from authorize. authorize checks that the parameters are SmsData, then sends the
 * number, the message and a fixed type 3 as extras. The activity later calls report on the
 * instance from getInstance.
 */
package com.dalbeto.smsshare;

import android.content.Intent;

import com.dalbeto.config.JKSystem;
import com.dalbeto.login.AuthTask;
import com.dalbeto.login.callback.AuthCallback;
import com.dalbeto.login.callback.AuthProgressCallback;
import com.dalbeto.login.model.AuthConfig;
import com.dalbeto.login.model.LoginResult;
import com.dalbeto.smsshare.model.SmsData;

public class SmsShareHandler extends AuthTask {
    private static SmsShareHandler instance = null;

    private int type = 0;

    private AuthProgressCallback callback = null;

    /**
     * Creates the single instance lazily on the first call.
     */
    public static SmsShareHandler getInstance() {
        if (instance == null) {
            instance = new SmsShareHandler();
        }
        return instance;
    }

    @Override
    protected void prepare(AuthCallback callback, AuthConfig param) {
        callback.onStatus(0, "分享授权成功");
    }

    public void report(int ret, String msg, int type) {
        // Forwards only while busy is false and then sets it, so after one result each further
        // report is dropped here.
        if (!busy) {
            busy = true;
            if (callback != null) {
                callback.onProgress(ret, msg, type);
            }
        }
    }

    @Override
    protected void authorize(LoginResult params, final AuthProgressCallback callback) {
        this.callback = callback;
        // Null or non-SmsData parameters get code 3 and type 3, and no activity starts.
        if (!(params instanceof SmsData)) {
            if (callback != null) {
                callback.onProgress(3, "缺少参数", 3);
            }
        } else {
            SmsData mData = ((SmsData)params);
            Intent mIntent = new Intent(JKSystem.GetCurrentActivity(), SMSShareActivity.class);
            // The recipient number is read from the nickname field of SmsData.
            mIntent.putExtra("Number", mData.getNickname());
            mIntent.putExtra("Message", mData.getMessage());
            // SMSShareActivity opens the composer for type 3.
            mIntent.putExtra("Type", 3);
            JKSystem.GetCurrentActivity().startActivityIfAllowed(mIntent);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
