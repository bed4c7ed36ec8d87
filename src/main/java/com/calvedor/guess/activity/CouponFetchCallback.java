/*
 * First step of the coupon chain. When the request succeeds, it starts a share of the good's title
 * and content through ShareDispatcher, and CouponResultCallback takes over once the share reports
 * back. A request error closes the progress dialog and shows a network-error toast.
 */
package com.calvedor.guess.activity;

import android.widget.Toast;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.config.ShareDispatcher;

import java.util.Map;

class CouponFetchCallback implements RequestListener {

    final GSFullCollectDetailActivity activity;

    final int type;

    final String key;

    CouponFetchCallback(GSFullCollectDetailActivity activity, int type, String key) {
        super();
        this.activity = activity;
        this.type = type;
        this.key = key;
    }

    @Override
    public void onError(int errorType) {
        this.activity.dismissDialog();
        ToastUtils.showToast("网络异常", Toast.LENGTH_LONG);
    }

    @Override
    public void onSuccess(Map headers, String responseText, byte[] bytes) {
        this.activity.showCancelableMessage("正在获取奖券...", false);
        // Type 2 shares weShareUrl; every other type shares a fixed site address.
        ShareDispatcher.share(this.type, this.activity.goodsInfo.moreTitle, this.activity.goodsInfo.moreContent, this.key, this.type == 2 ? this.activity.goodsInfo.weShareUrl : "http://www.app-home.example/", new CouponResultCallback(this));
    }

}
