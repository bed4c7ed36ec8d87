/*
 * Reports a cancel with code 2 and finishes the entry activity, but only while that activity is
 * not already finishing. The static actionType picks the target: 0 goes to the share manager with
 * the current media type, and 1 goes to the login manager.
 */
package com.dalbeto.wechatshare;

import android.os.Handler;
import android.os.Message;

class CancelHandler extends Handler {
    final BaseWXEntryActivity activity;

    CancelHandler(BaseWXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (!activity.isFinishing()) {
            switch (BaseWXEntryActivity.actionType) {
                case 0:
                    WechatShareManager.getInstance().notifyResult(2, "分享取消",
                            BaseWXEntryActivity.mediaType);
                    break;
                case 1:
                    WechatAuthManager.getInstance().notifyResult(2, "登录取消",
                            null);
                    break;
            }

            activity.finish();
        }
    }
}
