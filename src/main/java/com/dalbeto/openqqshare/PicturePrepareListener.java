/*
 * Receives the outcome of a picture download. On success it adds the downloaded path to the file
 * list, stores that list in the share extras and passes them, with the activity's share listener,
 * to the tencent object. On failure it reports an error through QQShareHandler and closes the
 * activity. Progress is ignored.
 */
package com.dalbeto.openqqshare;

import android.os.Bundle;

import com.dalbeto.listener.DownloadListener;

import java.util.ArrayList;

class PicturePrepareListener implements DownloadListener {
    final String path;

    final ArrayList files;

    final Bundle extras;

    final OpenQQShareActivity activity;

    final com.tencent.tauth.c tencent;

    PicturePrepareListener(OpenQQShareActivity activity, ArrayList files, String path, Bundle extras, com.tencent.tauth.c tencent) {
        this.activity = activity;
        this.files = files;
        this.path = path;
        this.extras = extras;
        this.tencent = tencent;
    }

    @Override
    public void onProgress(int progress, int max) {

    }

    @Override
    public void onResult(int code) {
        // Code 1 continues the share and 0 leaves everything as it is. Any other value, such as 2,
        // is a failure, reported with code 1 and type 3.
        switch (code) {
            case 1: {
                // The path is added before the list goes into the extras, so the call below sees
                // it under "file_data".
                files.add(path);
                extras.putStringArrayList("file_data",files);
                tencent.d(activity, extras, activity.shareListener);
                activity.dismissDialog();
                break;
            }
            case 0:
                break;
            default:
                QQShareHandler.getInstance().report(1, "获取分享图片失败", 3);
                activity.dismissDialog();
                activity.finish();
                break;
        }
    }
}
