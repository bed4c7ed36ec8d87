/*
 * Second step of the detail screen's prize share. A successful share notifies the server through
 * WinShareRequestCallback; an unsuccessful one removes the dialog.
 */
package com.calvedor.guess.activity;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.ShareResultListener;

class WinShareCallback implements ShareResultListener {
    final WinShareDialogListener parent;
    WinShareCallback(WinShareDialogListener p) { parent = p; }

    @Override
    public void onShareResult(int i, int i1, boolean s, String s1) {
        if (s) {
            RequestFactory.buildShareNotifyType3Request(new WinShareRequestCallback(this), parent.activity.goodsId);
        } else {
            parent.activity.dismissDialog();
        }
    }
}
