/*
 * Reacts to a finished share by showing a progress message and sending a share notification for
 * the bean's goodsId, whatever type, platform, upload flag or error is reported, and
 * ShareResultCallback handles the reply.
 */
package com.calvedor.guess.adpater;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.config.ShareResultListener;

class ShareCallback implements ShareResultListener {
    final MyGuessAdapter adapter;
    final GoodBean guess;

    ShareCallback(MyGuessAdapter adapter, GoodBean guess) {
        this.adapter = adapter;
        this.guess = guess;
    }

    @Override
    public void onShareResult(int type, int platform, boolean uploadImage, String errorMsg) {
        adapter.activity.showMessage("正在分享...");
        RequestFactory.buildShareNotifyType1Request(new ShareResultCallback(this), guess.goodsId);
    }
}
