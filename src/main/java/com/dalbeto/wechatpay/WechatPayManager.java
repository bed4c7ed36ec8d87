/*
 * Singleton job that starts a WeChat payment. execute checks the order type, the installed WeChat
 * client, its API support and the callback activity class. It then launches that activity with the
 * payment fields, and the activity later reports back through notifyResult. The JobCallback passed
 * to execute is kept in a field so that this later report reaches the same caller.
 */
package com.dalbeto.wechatpay;

import android.content.Intent;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.config.JKSystem;
import com.dalbeto.job.Job;
import com.dalbeto.job.callback.JobCallback;
import com.dalbeto.job.result.JobRequest;
import com.dalbeto.wechatpay.bean.WechatPayBean;
import com.dalbeto.wechatpay.bean.WechatPayOrder;
import com.dalbeto.wechatpay.bean.WechatPayPostData;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatPayManager extends Job {

    private static WechatPayManager instance = null;
    private WechatPayBean order = null;
    private JobCallback callback = null;

    /**
     * Created lazily on first use; the pay activity and the timeout handler reach this same
     * instance to report.
     */
    public static WechatPayManager getInstance() {
        if (instance == null) {
            instance = new WechatPayManager();
        }
        return instance;
    }

    void notifyResult(int status, String message, String code)
    {
        // Only the first call while busy is false gets through and sets busy, so later reports,
        // such as a back press after a response, are dropped. Failures found inside execute call
        // the callback directly and leave busy unchanged.
        if (!this.busy) {
            this.busy = true;
            if (this.callback != null) {
                this.callback.onResult(status, message, code);
            }
        }
    }

    @Override
    protected void execute(JobCallback callback, JobRequest request) {
        this.callback = callback;
        // A null request or any type other than WechatPayOrder fails with status 3.
        if (request instanceof  WechatPayOrder)
        {
            WechatPayOrder wechatPayOrder = (WechatPayOrder) request;
            IWXAPI api = WXAPIFactory.createWXAPI(JKSystem.GetCurrentActivity(), wechatPayOrder.getAppId(), false);
            // WeChat not installed, then API not supported: each reports status 3 and stops before
            // any activity starts.
            if (!api.isWXAppInstalled())
            {
                if(callback!=null)
                {
                    callback.onResult(3,"微信客户端没有安装",null);
                }
                return;
            }

            if(!api.isWXAppSupportAPI())
            {
                if(callback!=null)
                {
                    callback.onResult(3,"微信客户端不支持",null);
                }
                return;
            }

            Intent intent = null;

            try
            {
                // The callback activity is named by its class name in the order; a name that does
                // not load reports status 3.
                intent = new Intent(JKSystem.GetCurrentActivity(), Class.forName(wechatPayOrder.getCallbackActivity()));
            }
            catch(ClassNotFoundException e)
            {
                if(callback!=null)
                {
                    callback.onResult(3,"微信回调Activity配置错误",null);
                }
                return;
            }

            WechatPayPostData parameter = new WechatPayPostData();
            parameter.appId = wechatPayOrder.getAppId();
            parameter.partnerId = wechatPayOrder.getPartnerId();
            parameter.prepayId = wechatPayOrder.getPrepayId();
            parameter.nonceStr = wechatPayOrder.getNonceStr();
            parameter.timeStamp = wechatPayOrder.getTimeStamp();
            parameter.sign = wechatPayOrder.getSign();
            // These extra keys must match the ones read in BaseWXPayEntryActivity.onCreate.
            intent.putExtra("WechatParameter", parameter);
            intent.putExtra("AppID", wechatPayOrder.getAppId());
            JKBaseActivity activity = JKSystem.GetCurrentActivity();
            // Without a current activity nothing starts and no result is reported.
            if (activity != null) {
                activity.startActivityIfAllowed(intent);
            }
        }
        else
        {
            if(callback!=null)
            {
                callback.onResult(3,"缺少订单信息",null);
            }
        }
    }
}
