/*
 * Runs after the request that comes before sharing a good. It closes the progress dialog, then
 * calls ShareDispatcher with a fixed title, a text that includes the good's name, the share code
 * and a link. It passes a GoodShareResultListener, which sends the follow-up request after the
 * share.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.config.ShareDispatcher;

import java.util.Map;

class GoodShareListener implements RequestListener {

    final GSGoodDetailActivity activity;
    final String shareCode;
    /**
     * Passed to ShareDispatcher as the share type. It also chooses the link: type 2 uses moreUrl
     * when spId2 is "5" and weShareUrl otherwise.
     */
    final int guessType;

    GoodShareListener(GSGoodDetailActivity activity, int guessType, String shareCode) {
        this.activity = activity;
        this.guessType = guessType;
        this.shareCode = shareCode;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast("网络异常", 1);
        activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map head, String response, byte[] body) {
        // The dialog is closed before sharing starts; onError closes it as well.
        activity.dismissDialog();
        // Type 2 links to the good's own page, every other type to the site's home page
        ShareDispatcher.share(guessType, "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。", "我在猜中拿走上免费猜中拿走了" + activity.shareInfo.goodsName + "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦", shareCode, guessType == 2 ? (activity.shareInfo.spId2.equals("5") ? activity.shareInfo.moreUrl : activity.shareInfo.weShareUrl) : "http://www.guessgame.example/",
                new GoodShareResultListener(this));
    }
}
