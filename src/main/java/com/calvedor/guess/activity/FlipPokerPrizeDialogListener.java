/*
 * First step of the flip-poker prize share. Once the server request succeeds, it opens the
 * platform share of the given type and chains FlipPokerPrizeCallback for the outcome.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.config.ShareDispatcher;

class FlipPokerPrizeDialogListener implements RequestListener {
    final GSFlipPokerActivity activity;
    final int type;
    FlipPokerPrizeDialogListener(GSFlipPokerActivity a, int t) { activity = a; type = t; }

    @Override
    public void onError(int i) {
        activity.dismissDialog();
        ToastUtils.showToast("网络异常", 1);
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {
        // Type 2 shares the activity's wechatShare link; every other type uses the fixed page
        // link.
        ShareDispatcher.share(type, "最低1折就可以买走心仪商品，还不快来。", "我刚刚用5折买下了它，你也来试试吧", activity.localPath, type == 2 ? activity.wechatShare : "http://www.prize-share.example/", new FlipPokerPrizeCallback(this));
    }
}
