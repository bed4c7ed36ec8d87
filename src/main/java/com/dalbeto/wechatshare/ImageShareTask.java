/*
 * Background task for an image share. onStart loads the full image named by data.image into the
 * activity's shared thumbnail field. onFinish builds the image payload, attaches a 120x120
 * thumbnail and sends the request through the activity's WeChat API. A missing image reports code
 * 1 and closes the activity, and a failed send reports code 3.
 */
package com.dalbeto.wechatshare;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalbeto.algorithm.JKPicture;
import com.dalbeto.task.TaskCallback;
import com.dalbeto.wechatshare.bean.WechatSharePostData;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

class ImageShareTask implements TaskCallback {
    final WechatSharePostData data;

    final BaseWXEntryActivity activity;

    final WXMediaMessage message;

    final SendMessageToWX.Req req;

    ImageShareTask(BaseWXEntryActivity activity, WechatSharePostData data,
                   WXMediaMessage message, SendMessageToWX.Req req) {
        this.activity = activity;
        this.data = data;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onStart() {
        // Loads the image that data.image names. onFinish treats a null result as a load failure.
        activity.thumbnail = ImageLoader.getInstance().loadImageSync(data.image);
    }

    @Override
    public void onFinish() {
        // An activity that is already finishing gets no report and no send.
        if (!activity.isFinishing()) {
            if (activity.thumbnail == null) {
                WechatShareManager.getInstance().notifyResult(1, "获取分享图片失败", data.type);
                activity.dismissDialog();
                activity.finish();
            } else {
                // Scene 0 sets the local path on the existing image object. Other scenes embed the
                // bitmap itself in a new WXImageObject, shrinking it first.
                if (data.scene == 0) {
                    activity.imageObject.setImagePath(data.image);
                } else {
                    // 每次缩小一半，直到图片小于 1MB
                    while (JKPicture.GetBitmapSize(activity.thumbnail) >= 1024 * 1024) {
                            // Each pass halves width and height, which quarters the byte size, so
                            // a 3 MB bitmap drops to about 0.75 MB after one pass and the loop
                            // ends.
                            activity.thumbnail = JKPicture.Scale(activity.thumbnail,
                                    0.5F, 0.5F, true);
                    }
                    activity.imageObject = new WXImageObject(activity.thumbnail);
                    message.mediaObject = activity.imageObject;
                }

                // The thumbnail is scaled before the source is recycled, because a recycled bitmap
                // can no longer be read.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(activity.thumbnail, 120, 120, true);
                activity.thumbnail.recycle();
                message.setThumbImage(thumbBmp);

                // A false result means WeChat could not be opened. The dialog is dismissed on both
                // outcomes, but only a failed send also finishes the activity.
                boolean openResult = activity.api.sendReq(req);
                activity.dismissDialog();

                if (!openResult) {
                    WechatShareManager.getInstance().notifyResult(3,
                            "未能打开微信", data.type);
                    activity.finish();
                }
            }
        }
    }
}
