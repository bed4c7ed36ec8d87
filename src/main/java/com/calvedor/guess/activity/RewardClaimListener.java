package com.calvedor.guess.activity;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.ShareResultListener;

/**
 * Share-result listener on the detail screen. It always shows a progress message first. On success
 * it requests a lottery ticket for the current goodsId, handled by RewardClaimCallback; on failure
 * it just dismisses the message.
 */
class RewardClaimListener implements ShareResultListener {
    final GSFullCollectDetailActivity activity;

    RewardClaimListener(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareResult(int platform, int status, boolean success, String message) {
        activity.showMessage("正在获取奖券...");
        if (success) {
            RequestFactory.buildLotteryRequest(
                    new RewardClaimCallback(this),
                    activity.goodsInfo.goodsId
            );
        } else {
            activity.dismissDialog();
        }
    }
}
