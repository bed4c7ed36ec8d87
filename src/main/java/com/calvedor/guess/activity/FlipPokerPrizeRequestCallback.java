/*
 * Last step of the flip-poker prize share. It reads the server's reply to the share notice, toasts
 * any message, and closes the dialog either way.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class FlipPokerPrizeRequestCallback implements RequestListener {
    final FlipPokerPrizeCallback parent;
    FlipPokerPrizeRequestCallback(FlipPokerPrizeCallback p) { parent = p; }

    @Override
    public void onError(int i) {
        ToastUtils.showToast("网络异常", 1);
        parent.parent.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {
        // An empty result from parseShareStatus means there is nothing to report.
        String s1 = ResponseParser.parseShareStatus(s);
        if (!s1.equals("")) ToastUtils.showToast(s1, 1);
        parent.parent.activity.dismissDialog();
    }
}
