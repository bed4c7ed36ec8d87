/*
 * Runs JKPicture.LoadAssetsBitmap(path) off the calling thread and sends the result to
 * JKPicture.hlHandler as a message whose obj is the array {listener, bitmap}.
 */
package com.dalbeto.algorithm;

import android.os.Message;

/**
 * Assets异步解码线程
 */

final class AssetBitmapThread extends Thread {
    final BitmapCallback listener;   // 解码完成回调
    final String path;              // Assets内资源路径

    AssetBitmapThread(BitmapCallback listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void run() {
        Message msg = JKPicture.hlHandler.obtainMessage();
        msg.obj = new Object[]{listener, JKPicture.LoadAssetsBitmap(path)};
        JKPicture.hlHandler.sendMessage(msg);
    }
}
