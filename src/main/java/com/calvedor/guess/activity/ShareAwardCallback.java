/*
 * Handles the reply to a type-1 share notification. When checkReturnCode reports no error, it
 * opens the award screen with the good's image, name, unit, price, id and introduction; otherwise
 * it toasts the message. Both outcomes, and network errors, close the progress dialog.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.widget.Toast;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class ShareAwardCallback implements RequestListener {

    final ShareResultCallback2 owner;

    ShareAwardCallback(ShareResultCallback2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(int errorType) {
        ToastUtils.showToast("网络异常", Toast.LENGTH_LONG);
        this.owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map headers, String responseText, byte[] bytes) {
        final String message = ResponseParser.checkReturnCode(responseText, this.owner.activity.goodInfo);
        if (message.equals("")) {
            final Intent intent = new Intent(this.owner.activity, GSAwardActivity.class);
            // The image link is the base url followed by the first image path, or an empty string
            // when the good has no images, which avoids calling get(0) on an empty list.
            intent.putExtra("Url", this.owner.activity.goodImages.size() > 0 ? RequestFactory.getBaseUrl() + this.owner.activity.goodImages.get(0) : "");
            intent.putExtra("Name", this.owner.activity.shareInfo.goodsName);
            intent.putExtra("Unit", this.owner.activity.shareInfo.unit);
            intent.putExtra("Price", this.owner.activity.shareInfo.marketPrice);
            intent.putExtra("ID", this.owner.activity.shareInfo.goodsId);
            intent.putExtra("Introduction", this.owner.activity.shareInfo.introduction);
            this.owner.activity.startActivityIfAllowed(intent);
        } else {
            ToastUtils.showToast(message, Toast.LENGTH_LONG);
        }
        this.owner.activity.dismissDialog();
    }

}
