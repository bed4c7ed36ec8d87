package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.holder.IntHolder;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.ContentItem;

import java.util.Map;

/**
 * Handles the lottery response after a successful share. A parser message or a network error only
 * shows a toast. On success, the returned integer becomes a new myRecord on the shared GoodBean,
 * and the ticket area switches to the waiting state that DetailLoadCallback shows for an undrawn
 * ticket. Every path dismisses the dialog that RewardClaimListener opened.
 */
class RewardClaimCallback implements RequestListener {
    final RewardClaimListener rewardListener;

    RewardClaimCallback(RewardClaimListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast("网络异常", 1);
        rewardListener.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map headers, String body, byte[] data) {
        IntHolder result = new IntHolder(0);
        String error = ResponseParser.parseLottery(body, result);
        if (!error.equals("")) {
            ToastUtils.showToast(error, 1);
        } else {
            ToastUtils.showToast("你已成功获得了一张奖券", 1);

            // Only content is set on the new item, holding the ticket number as text, so a value
            // of 1234 becomes "1234".
            rewardListener.activity.goodsInfo.myRecord = new ContentItem();
            rewardListener.activity.goodsInfo.myRecord.content = JKConvert.toString(result.value);

            rewardListener.activity.shareText.setText("等待开奖");
            rewardListener.activity.numberText.setText("奖券号：" + rewardListener.activity.goodsInfo.myRecord.content);
            rewardListener.activity.numberText.setVisibility(View.VISIBLE);
        }
        rewardListener.activity.dismissDialog();
    }
}
