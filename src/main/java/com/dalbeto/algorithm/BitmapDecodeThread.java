/*
 * Decodes imageBytes on its own thread through JKPicture.LoadBitmap and posts {listener, result}
 * through JKPicture.hlHandler. The sized decode is used only when both target dimensions are
 * positive.
 */
package com.dalbeto.algorithm;

import android.os.Message;

/**
 * 后台解码线程
 */
final class BitmapDecodeThread extends Thread {

    final float width;                   // 目标宽度
    final float height;                  // 目标高度
    final BitmapCallback listener;        // 解码完成回调
    final byte[] imageBytes;             // 待解码的字节数据
    final boolean suitScreen;            // 是否适配屏幕

    BitmapDecodeThread(float width, float height, BitmapCallback listener, byte[] imageBytes, boolean suitScreen) {
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.imageBytes = imageBytes;
        this.suitScreen = suitScreen;
    }

    @Override
    public void run() {
        Message msg = JKPicture.hlHandler.obtainMessage();

        // If either dimension is zero or negative, the plain decode is used. For example, width 0
        // and height 300 ignores both values and suitScreen.
        if (width <= 0 || height <= 0) {
            // 无尺寸参数，直接解码
            msg.obj = new Object[]{listener, JKPicture.LoadBitmap(imageBytes)};
        } else {
            // 带宽高参数解码
            msg.obj = new Object[]{listener, JKPicture.LoadBitmap(imageBytes, width, height, suitScreen)};
        }

        JKPicture.hlHandler.sendMessage(msg);
    }
}
