/*
 * On run, decodes the asset at path through JKPicture.LoadAssetsBitmap with the stored width,
 * height and suitScreen. It then sends a message through JKPicture.hlHandler whose obj is
 * {listener, result}, with the listener first.
 */
package com.dalbeto.algorithm;

import android.os.Message;

/**
 * Assets异步按尺寸解码线程
 */

final class AssetScaledBitmapThread extends Thread {
    final BitmapCallback listener; // 解码完成回调
    final String path;           // Assets内资源路径
    final float width;          // 目标宽度
    final float height;         // 目标高度
    final boolean suitScreen;     // 是否适配屏幕

    AssetScaledBitmapThread(BitmapCallback listener, String path, float width, float height, boolean suitScreen) {
        this.listener = listener;
        this.path = path;
        this.width = width;
        this.height = height;
        this.suitScreen = suitScreen;
    }

    @Override
    public void run() {
        // Obtaining the message from hlHandler targets it at that handler, so sendMessage delivers
        // it there.
        Message msg = JKPicture.hlHandler.obtainMessage();
        // 按目标尺寸解码Assets资源
        msg.obj = new Object[]{listener, JKPicture.LoadAssetsBitmap(path, width, height, suitScreen)};
        JKPicture.hlHandler.sendMessage(msg);
    }
}
