/*
 * Handles the reply to the cash exchange request sent by PromoteExchangeClickListener, and reaches
 * the promotion activity through that listener. A network error or a rejected reply shows a toast
 * and hides the loading dialog. On success it adds 1000 to the locally kept total, reloads the
 * promotion info, moves to page state 0 and reloads the join info before hiding the dialog.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

// 兑换的回调
class PromoteExchangeCallback implements RequestListener {

    private final PromoteExchangeClickListener clickListener;

    PromoteExchangeCallback(PromoteExchangeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast("网络异常", 1);
        clickListener.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map header, String text, byte[] data) {
        // An empty result means the server accepted the exchange; any other text is the message
        // shown to the user.
        String result = ResponseParser.checkFlagOne(text);
        if (result.equals("")) {
            ToastUtils.showToast("兑换成功", 1);
            //在本地增加1000
            SessionManager.getInstance().addToTotal(1000);
            // 重新加载推广信息
            clickListener.activity.loadPromoteInfo();
            // 切换到状态0
            clickListener.activity.loadPage(0);
            // 重新加载参与信息
            clickListener.activity.loadJoinInfo();
            //隐藏进度框
            clickListener.activity.loadingDialog.dismiss();
        }
        else {
            ToastUtils.showToast(result, 1);
            clickListener.activity.loadingDialog.dismiss();
        }
    }

}
