/*
 * Background task for a share whose image serves only as a thumbnail. onStart loads data.image
 * sized for 120x120 into the activity's thumbnail field, and onFinish attaches it to the message
 * and sends the request. Failure reports always pass share status 3, not data.type: code 1 when no
 * image loaded, and code 3 when WeChat cannot be opened.
 */
package com.dalbeto.wechatshare;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dalbeto.task.TaskCallback;
import com.dalbeto.wechatshare.bean.WechatSharePostData;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

class ThumbShareTask implements TaskCallback {
    final WechatSharePostData data;

    final BaseWXEntryActivity activity;

    final WXMediaMessage message;

    final SendMessageToWX.Req req;

    ThumbShareTask(BaseWXEntryActivity activity, WechatSharePostData data,
                   WXMediaMessage message, SendMessageToWX.Req req) {
        this.activity = activity;
        this.data = data;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onStart() {
        activity.thumbnail = ImageLoader.getInstance()
                .loadImageSync(data.image, new ImageSize(120, 120));
    }

    @Override
    public void onFinish() {
        // An activity that is already finishing gets no report and no send.
        if (!activity.isFinishing()) {

            if (activity.thumbnail == null) {
                WechatShareManager.getInstance().notifyResult(1, "获取分享图片失败", 3);
                activity.dismissDialog();
                activity.finish();
            } else {
                message.setThumbImage(activity.thumbnail);

                // The dialog is dismissed after the send whatever its result, and only a failed
                // send also closes the activity.
                boolean openResult = activity.api.sendReq(req);
                activity.dismissDialog();

                if (!openResult) {
                    WechatShareManager.getInstance().notifyResult(3,
                            "未能打开微信", 3);
                    activity.finish();
                }
            }
        }
    }
}
