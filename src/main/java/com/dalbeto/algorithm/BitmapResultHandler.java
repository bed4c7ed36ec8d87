/*
 * Delivers a decoded bitmap to its callback on whatever looper the handler is built with.
 */
package com.dalbeto.algorithm;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Unpacks {BitmapCallback, Bitmap} from a decode thread's message.
 */
class BitmapResultHandler extends Handler {
    BitmapResultHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be an Object array with the callback at index 0 and the bitmap at index 1,
        // or the casts below throw.
        Object[] result = (Object[]) msg.obj;
        ((BitmapCallback) result[0]).onBitmapLoaded((Bitmap) result[1]);
    }
}
