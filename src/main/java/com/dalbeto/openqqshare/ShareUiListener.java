/*
 * Turns the onComplete, onCancel and onError callbacks into QQShareHandler reports: 0 for
 * complete, 2 for cancel and 1 for error, each tagged with the activity's shareType. Each callback
 * then finishes the activity. The isFinishing check stops a second outcome from reporting after
 * the first.
 */
package com.dalbeto.openqqshare;

class ShareUiListener implements com.tencent.tauth.b {
    final OpenQQShareActivity activity;

    ShareUiListener(OpenQQShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (!activity.isFinishing()) {
            QQShareHandler.getInstance().report(2, "分享取消", OpenQQShareActivity.shareType);
            activity.finish();
        }
    }

    @Override
    public void onComplete(Object result) {
        if (!activity.isFinishing()) {
            QQShareHandler.getInstance().report(0, "分享成功", OpenQQShareActivity.shareType);
            activity.finish();
        }
    }

    @Override
    public void onError(com.tencent.tauth.d generalError) {
        if (!activity.isFinishing()) {
            // The error's b field becomes the message when it is set; otherwise a fixed failure
            // text is used.
            if (generalError.b != null) {
                QQShareHandler.getInstance().report(1, generalError.b, OpenQQShareActivity.shareType);
            } else {
                QQShareHandler.getInstance().report(1, "分享失败", OpenQQShareActivity.shareType);
            }
            activity.finish();
        }
    }
}
