/*
 * After a platform share from the discount detail screen, a successful result shows a message and
 * notifies the server. An unsuccessful one does nothing.
 */
package com.calvedor.guess.activity;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.ShareResultListener;

class ShareResultCallback implements ShareResultListener {
    final GSDiscountDetailActivity activity;
    ShareResultCallback(GSDiscountDetailActivity a) { activity = a; }

    @Override
    public void onShareResult(int i, int i1, boolean s, String s1) {
        if (s) {
            activity.showMessage("正在分享...");
            RequestFactory.buildShareNotifyType3Request(new ShareRequestCallback(this), activity.goodsId);
        }
    }
}
