package com.dalbeto.algorithm;

import android.graphics.Bitmap;

/**
 * 图片解码回调接口
 */
public interface BitmapCallback {

    /**
     * 图片解码完成回调
     *
     * @param bitmap 解码后的Bitmap对象
     */
    void onBitmapLoaded(Bitmap bitmap);
}
