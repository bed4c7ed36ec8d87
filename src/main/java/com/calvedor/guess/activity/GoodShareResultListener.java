/*
 * Reacts to a share outcome for the detail screen by sending a notify request. AwardLoadCallback
 * or PriceLoadCallback handles the reply.
 */
package com.calvedor.guess.activity;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.ShareResultListener;

class GoodShareResultListener implements ShareResultListener {

    final GoodShareListener parent;

    GoodShareResultListener(GoodShareListener parent) {
        this.parent = parent;
    }

    @Override
    public void onShareResult(int type, int scene, boolean result, String errorMessage) {

        // Only scene 4 is acted on. With shareType 1 the request is sent even if sharing failed;
        // with shareType 2 it is sent only on success. Other types send nothing.
        if (scene == 4) {

            if (parent.activity.shareType == 1) {

                parent.activity.showMessage("正在分享...");
                RequestFactory.buildShareNotifyType1Request(new AwardLoadCallback(this), parent.activity.goodId);

            } else if (parent.activity.shareType == 2 && result) {

                parent.activity.showMessage("正在分享...");
                RequestFactory.buildShareNotifyType0Request(new PriceLoadCallback(this), parent.activity.goodId);

            }

        }

    }

}
