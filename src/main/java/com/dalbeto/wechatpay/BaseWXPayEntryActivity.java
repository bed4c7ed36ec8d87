/*
 * Launches a WeChat payment and turns the SDK's answer into a result for WechatPayManager.
 * onCreate reads the payment fields and app id that WechatPayManager.execute puts in the intent,
 * builds a PayReq and sends it. Responses reach onResp through handleIntent, called from onCreate
 * or onNewIntent. Results go through notifyResult with status 0 for success, 1 for failure, 2 for
 * cancel, 3 when WeChat could not be opened, or -1 for an unknown error code. The started flag and
 * the handler detect a return to the foreground without a response, and queue a PayTimeoutHandler
 * message that reports a cancel after one second.
 */
package com.dalbeto.wechatpay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.wechatpay.bean.WechatPayPostData;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public abstract class BaseWXPayEntryActivity extends JKBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * onStart replaces this with a PayTimeoutHandler; every removeMessages call acts on whichever
     * handler the field holds at that moment.
     */
    private Handler handler = new Handler();
    private boolean started = false;
    private String appId = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The pending timeout message is dropped before the cancel (status 2) is reported, so no
        // delayed message stays queued.
        handler.removeMessages(0);
        WechatPayManager.getInstance().notifyResult(2, "支付取消", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        started = false;
        WechatPayPostData wechatParameter = getIntent().getParcelableExtra("WechatParameter");
        appId = getIntent().getStringExtra("AppID");
        // A restored state replaces the app id read from the intent.
        if(savedInstanceState!=null)
        {
            appId = savedInstanceState.getString("AppID");
        }

        api = WXAPIFactory.createWXAPI(this, appId);
        if (api != null) {
            api.handleIntent(getIntent(), this);
            // Without payment data the activity closes and reports nothing.
            if (wechatParameter != null) {
                PayReq req = new PayReq();
                req.appId = wechatParameter.appId;
                req.partnerId = wechatParameter.partnerId;
                req.prepayId = wechatParameter.prepayId;
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wechatParameter.nonceStr;
                req.timeStamp = wechatParameter.timeStamp;
                req.sign = wechatParameter.sign;
                api.sendReq(req);
            } else {
                finish();
            }
        } else {
            // Status 3 means WeChat could not be opened.
            WechatPayManager.getInstance().notifyResult(3, "未能打开微信", "");
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so handleIntent sees the response delivered to this
        // running instance.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Clearing started and the queued message keeps the next onStart or a pending timeout from
        // acting after a real response.
        started = false;
        handler.removeMessages(0);

        // 5: pay response
        if (resp.getType() == 5) {
            String message = "支付失败";
            int status = -1;

            // errCode 0 maps to 0, -1 to 1 and -2 to 2; any other code keeps status -1 with the
            // failure message.
            switch (resp.errCode) {
                case 0:
                    message = "支付成功";
                    status = 0;
                    break;
                case -1:
                    message = "支付失败";
                    status = 1;
                    break;
                case -2:
                    message = "支付取消";
                    status = 2;
                    break;
            }
            WechatPayManager.getInstance().notifyResult(status, message, "");
        }
        // Runs for every response type, including non-pay types that report nothing.
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("AppID", appId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // back from WeChat without a response: report a cancel after a short delay
        if (started) {
            handler = new PayTimeoutHandler(this);
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            // The first start after onCreate only sets the flag; onResp clears it again.
            started = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the foreground drops the queued timeout, so it only fires while the activity
        // stays visible.
        handler.removeMessages(0);
    }
}
