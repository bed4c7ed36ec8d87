/*
 * First step of the detail screen's prize share. After the server request succeeds, it shares a
 * message naming the goods, the given content, and a link chosen by type.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.config.ShareDispatcher;

class WinShareDialogListener implements RequestListener {
    final GSDiscountDetailActivity activity;
    final int type;
    final String content;
    WinShareDialogListener(GSDiscountDetailActivity a, int t, String c) { activity = a; type = t; content = c; }

    @Override
    public void onError(int i) {
        activity.dismissDialog();
        ToastUtils.showToast("网络异常", 1);
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {
        // Type 2 uses the goods' weShareUrl; every other type uses the fixed page link.
        ShareDispatcher.share(type, "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。", "我在猜中拿走上免费猜中拿走了" + activity.goodsInfo.goodsName + "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦", content, type == 2 ? activity.goodsInfo.weShareUrl : "http://www.prize-share.example/", new WinShareCallback(this));
    }
}
