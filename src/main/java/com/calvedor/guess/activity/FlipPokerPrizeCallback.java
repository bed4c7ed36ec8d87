/*
 * Second step of the flip-poker prize share. A successful share notifies the server, while an
 * unsuccessful one just removes the dialog.
 */
package com.calvedor.guess.activity;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.ShareResultListener;

class FlipPokerPrizeCallback implements ShareResultListener {
    final FlipPokerPrizeDialogListener parent;
    FlipPokerPrizeCallback(FlipPokerPrizeDialogListener p) { parent = p; }

    @Override
    public void onShareResult(int i, int i1, boolean s, String s1) {
        if (s) {
            RequestFactory.buildShareNotifyType3Request(new FlipPokerPrizeRequestCallback(this), parent.activity.goodsId);
        } else {
            parent.activity.dismissDialog();
        }
    }
}
