/*
 * Middle step of the coupon chain. After a successful share it requests a lottery ticket for the
 * good, which CouponNumberCallback handles; a failed share only closes the progress dialog.
 */
package com.calvedor.guess.activity;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.ShareResultListener;

class CouponResultCallback implements ShareResultListener {

    final CouponFetchCallback owner;

    CouponResultCallback(CouponFetchCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onShareResult(int type, int code, boolean success, String message) {
        if (success) {
            RequestFactory.buildLotteryRequest(new CouponNumberCallback(this), this.owner.activity.goodsInfo.goodsId);
        } else {
            this.owner.activity.dismissDialog();
        }
    }

}
