/*
 * Holds one signed payment order, filled once by create and read back through getters. Every field
 * starts as an empty string, so an order built with the plain constructor reads as all empty.
 * create stores each argument as given, so a null argument stays null.
 */
package com.dalbeto.wechatpay.bean;

import com.dalbeto.job.result.JobRequest;

/**
 * A WeChat payment order as the server signed it, with the entry activity class that WeChat
 * answers.
 */
public class WechatPayOrder extends JobRequest {
    /**
     * The class name of the activity that receives the payment's answer; the six fields after it
     * are the same ones WechatPayPostData carries.
     */
    private String callbackActivity = "";
    private String appId = "";
    private String partnerId = "";
    private String prepayId = "";
    private String nonceStr = "";
    private String timeStamp = "";
    private String sign = "";

    public static WechatPayOrder create(String callbackActivity, String appId, String partnerId, String prepayId,
            String nonceStr, String timeStamp, String sign) {
        WechatPayOrder mInstance = new WechatPayOrder();
        mInstance.callbackActivity = callbackActivity;
        mInstance.appId = appId;
        mInstance.partnerId = partnerId;
        mInstance.prepayId = prepayId;
        mInstance.nonceStr = nonceStr;
        mInstance.timeStamp = timeStamp;
        mInstance.sign = sign;
        return mInstance;
    }

    public String getCallbackActivity() {
        return callbackActivity;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
