/*
 * A handler that, for each message it receives, reports code 2 through QQShareHandler and finishes
 * the activity, unless the activity is already finishing.
 */
package com.dalbeto.openqqshare;

import android.os.Handler;
import android.os.Message;

class ShareCancelHandler extends Handler {
    final OpenQQShareActivity activity;

    ShareCancelHandler(OpenQQShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Because dispatchMessage is overridden, posted runnables also take this path instead of
        // running.
        if (!activity.isFinishing()) {
            QQShareHandler.getInstance().report(2, "\u5206\u4eab\u53d6\u6d88", OpenQQShareActivity.shareType);
            activity.finish();
        }
    }
}
