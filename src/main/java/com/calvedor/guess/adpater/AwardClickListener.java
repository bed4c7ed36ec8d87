/*
 * Handles a tap on a row's award button in MyGuessAdapter, reading the row's GoodBean by position
 * from the adapter's list at click time. A status of 0 either asks for a share through the
 * adapter's share popup or opens GSAwardActivity with the goods details. Any other status sends a
 * receive confirmation request, and ConfirmReceiptCallback then updates the same row. The share
 * count checked here is raised by ShareResultCallback after a reported share, so a tap made after
 * sharing reaches the award screen.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.activity.GSAwardActivity;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GoodBean;

class AwardClickListener implements View.OnClickListener {
    final MyGuessAdapter adapter;
    /**
     * Index into adapter.items, fixed when getView binds the row; the list must keep that order
     * while the listener is attached.
     */
    final int position;

    AwardClickListener(MyGuessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (((GoodBean)adapter.items.get(position)).status == 0) {
            // The prize can only be claimed after the guess has been shared at least once
            if (((GoodBean)adapter.items.get(position)).shareNum == 0) {
                ToastUtils.showToast("请分享后再来领取哦 ", 1);
                adapter.showSharePopup(((GoodBean)adapter.items.get(position)).goodsName, ((GoodBean)adapter.items.get(position)).weShareUrl, (GoodBean)adapter.items.get(position));
            } else {
                Intent intent = new Intent(adapter.activity, GSAwardActivity.class);
                // Only the first image is used; with an empty image list the extra is an empty
                // string, not the bare base URL.
                intent.putExtra("Url", ((GoodBean)adapter.items.get(position)).images.size() > 0 ? RequestFactory.getBaseUrl() + ((GoodBean)adapter.items.get(position)).images.get(0) : "");
                intent.putExtra("Name", ((GoodBean)adapter.items.get(position)).goodsName);
                intent.putExtra("Unit", ((GoodBean)adapter.items.get(position)).unit);
                intent.putExtra("Price", ((GoodBean)adapter.items.get(position)).marketPrice);
                intent.putExtra("ID", ((GoodBean)adapter.items.get(position)).goodsId);
                intent.putExtra("Introduction", ((GoodBean)adapter.items.get(position)).introduction);
                adapter.activity.startActivityForResultIfAllowed(intent, 0);
            }
        } else {
            // This progress message is closed by ConfirmReceiptCallback on both its error and
            // success paths.
            adapter.activity.showMessage("正在确认...");
            RequestFactory.buildReceiveType2Request(new ConfirmReceiptCallback(this), ((GoodBean)adapter.items.get(position)).goodsId);
        }
    }
}
