/*
 * Opens the full-size image viewer when a thumbnail on the add-comment screen is tapped. It passes
 * the server base URL, the tapped position and the activity's whole image list.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.api.RequestFactory;

// 点击小图片查看大图
class AddCommentImageClickListener implements View.OnClickListener {
    private final GSAddCommentActivity activity;

    /**
     * Position of this thumbnail within activity.guessItem.images.
     */
    private final int index;

    AddCommentImageClickListener(GSAddCommentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GSImageActivity.class);
        intent.putExtra("Host", RequestFactory.getBaseUrl());
        intent.putExtra("Index", index);
        // The whole list is sent, and Index picks the entry the viewer starts on.
        intent.putExtra("ImagePath", activity.guessItem.images);
        activity.startActivityIfAllowed(intent);
    }

}
