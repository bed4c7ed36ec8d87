/*
 * Reacts to share results on the good detail screen, and only when the result code is 4. With
 * shareType 1 it always sends the type-1 notification, which ShareAwardCallback answers. With
 * shareType 2 it sends the type-0 notification, which ShareUpdateCallback answers, but only when
 * the share succeeded.
 */
package com.calvedor.guess.activity;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.ShareResultListener;

class ShareResultCallback2 implements ShareResultListener {

    final GSGoodDetailActivity activity;

    ShareResultCallback2(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onShareResult(int type, int code, boolean success, String message) {
        if (code == 4) {
            if (this.activity.shareType == 1) {
                this.activity.showMessage("正在分享...");
                RequestFactory.buildShareNotifyType1Request(new ShareAwardCallback(this), this.activity.goodId);
            } else if (this.activity.shareType == 2 && success) {
                this.activity.showMessage("正在分享...");
                RequestFactory.buildShareNotifyType0Request(new ShareUpdateCallback(this), this.activity.goodId);
            }
        }
    }

}
