/*
 * Processes the reply to the share notification. An empty message from
 * ResponseParser.checkReturnCode counts as success and adds one to the GoodBean's shareNum, which
 * lets AwardClickListener open the award screen; any other message is shown as a toast. The
 * adapter is not redrawn, and the progress dialog is closed on every path.
 */
package com.calvedor.guess.adpater;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodInfo;

import java.util.Map;

class ShareResultCallback implements RequestListener {
    final ShareCallback parent;

    ShareResultCallback(ShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast("网络异常", 1);
        parent.adapter.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map map, String response, byte[] data) {
        String message = ResponseParser.checkReturnCode(response, new GoodInfo());

        if (message.equals("")) {
            parent.guess.shareNum += 1;
        } else {
            ToastUtils.showToast(message, 1);
        }

        parent.adapter.activity.dismissDialog();
    }
}
