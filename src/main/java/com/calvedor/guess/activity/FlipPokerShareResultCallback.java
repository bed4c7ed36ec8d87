/*
 * After a platform share from the flip-poker screen, reports a successful share to the server
 * while showing a progress message.
 */
package com.calvedor.guess.activity;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.ShareResultListener;

class FlipPokerShareResultCallback implements ShareResultListener {
    final GSFlipPokerActivity activity;
    FlipPokerShareResultCallback(GSFlipPokerActivity a) { activity = a; }

    @Override
    public void onShareResult(int i, int i1, boolean success, String s1) {
        // An unsuccessful share does nothing, since no message has been shown yet that would need
        // clearing.
        if (success) {
            activity.showMessage("正在分享...");
            RequestFactory.buildShareNotifyType3Request(new FlipPokerShareRequestCallback(this), activity.goodsId);
        }
    }
}
