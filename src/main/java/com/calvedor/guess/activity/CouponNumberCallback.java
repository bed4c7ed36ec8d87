/*
 * Last step of the coupon chain. It parses the lottery reply and, on success, records the ticket
 * number as the good's myRecord and updates the share and number labels. Every path closes the
 * progress dialog.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.Toast;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.holder.IntHolder;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.ContentItem;

import java.util.Map;

class CouponNumberCallback implements RequestListener {

    final CouponResultCallback owner;

    CouponNumberCallback(CouponResultCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(int errorType) {
        ToastUtils.showToast("网络异常", Toast.LENGTH_LONG);
        this.owner.owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map headers, String responseText, byte[] bytes) {
        // parseLottery writes the ticket number into this holder; the value stays 0 if the parser
        // never sets it.
        final IntHolder number = new IntHolder(0);
        final String message = ResponseParser.parseLottery(responseText, number);
        // An empty message means success; any other text is the server's error and is shown as a
        // toast.
        if (message.equals("")) {
            ToastUtils.showToast("你已成功获得了一张奖券", Toast.LENGTH_LONG);
            // Setting myRecord makes OpenLotteryClickListener stop offering the share dialog; e.g.
            // number 1234 is stored as "1234" and shown after the ticket prefix.
            this.owner.owner.activity.goodsInfo.myRecord = new ContentItem();
            this.owner.owner.activity.goodsInfo.myRecord.content = JKConvert.toString(number.value);
            this.owner.owner.activity.shareText.setText("等待开奖");
            this.owner.owner.activity.numberText.setText("奖券号：" + this.owner.owner.activity.goodsInfo.myRecord.content);
            this.owner.owner.activity.numberText.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showToast(message, Toast.LENGTH_LONG);
        }
        this.owner.owner.activity.dismissDialog();
    }

}
