/*
 * Handles the reply to the notify request that GoodShareResultListener sends when shareType is 1.
 * On success it opens GSAwardActivity for the current good, filled from the detail activity's
 * image list and shareInfo. On a failed check it shows the server's message. Every outcome,
 * including a network error, closes the progress dialog opened before the request.
 */
package com.calvedor.guess.activity;

import android.content.Intent;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class AwardLoadCallback implements RequestListener {

    /**
     * The share-result listener that sent the request; the detail activity is reached through it
     * and then its own parent, GoodShareListener.
     */
    final GoodShareResultListener parent;

    AwardLoadCallback(GoodShareResultListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast("网络异常", 1);
        parent.parent.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map head, String response, byte[] body) {

        // checkReturnCode receives goodInfo along with the response; an empty result string is
        // taken as success.
        String errorMessage = ResponseParser.checkReturnCode(response, parent.parent.activity.goodInfo);

        if (errorMessage.equals("")) {

            Intent intent = new Intent(parent.parent.activity, GSAwardActivity.class);
            // Only the first image is passed, prefixed with the base URL; with no images the extra
            // is an empty string.
            intent.putExtra("Url", parent.parent.activity.goodImages.size() > 0 ? RequestFactory.getBaseUrl() + parent.parent.activity.goodImages.get(0) : "");
            intent.putExtra("Name", parent.parent.activity.shareInfo.goodsName);
            intent.putExtra("Unit", parent.parent.activity.shareInfo.unit);
            intent.putExtra("Price", parent.parent.activity.shareInfo.marketPrice);
            intent.putExtra("ID", parent.parent.activity.shareInfo.goodsId);
            intent.putExtra("Introduction", parent.parent.activity.shareInfo.introduction);

            parent.parent.activity.startActivityIfAllowed(intent);

        } else {

            ToastUtils.showToast(errorMessage, 1);

        }

        parent.parent.activity.dismissDialog();

    }

}
