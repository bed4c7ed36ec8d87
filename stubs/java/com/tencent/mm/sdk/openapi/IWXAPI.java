// Stand-in for the WeChat SDK's IWXAPI (no WeChat app here). sendReq hands its answer back the way
// WeChat does: it starts the app's wxapi entry activity with the response in the Intent, and
// handleIntent reads it there. A login is answered 'denied', a share 'sent', a payment 'not paid'
// unless a test calls setPaid(true).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class IWXAPI {
    private static final String TYPE = "wx_resp_type", ERR_CODE = "wx_resp_errcode",
            TRANSACTION = "wx_resp_transaction", STATE = "wx_resp_state";
    private static boolean paid = false;
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /** For tests only: the next payments are answered as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public boolean isWXAppInstalled() {
        return true;
    }

    public boolean isWXAppSupportAPI() {
        return true;
    }

    public int getWXAppSupportAPI() {
        return 0x21020001;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public void unregisterApp() {
    }

    public boolean sendReq(BaseReq req) {
        int type = req.getType();
        int errCode = type == 1 ? BaseResp.ErrCode.ERR_AUTH_DENIED
                : type == 5 && !paid ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        Intent intent = new Intent().setClassName(context, context.getPackageName()
                + (type == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(TYPE, type).putExtra(ERR_CODE, errCode).putExtra(TRANSACTION, req.transaction);
        if (req instanceof SendAuth.Req) {
            intent.putExtra(STATE, ((SendAuth.Req) req).state);
        }
        context.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(TYPE)) {
            return false;
        }
        int type = intent.getIntExtra(TYPE, 0);
        BaseResp resp;
        if (type == 1) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.state = intent.getStringExtra(STATE);
            resp = auth;
        } else {
            resp = new BaseResp(type);
        }
        resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.transaction = intent.getStringExtra(TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
