package com.dalbeto.control;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener implements com.c.a.b.f.a_2 {
    final JKScaleImage  image;

    ImageLoadListener(JKScaleImage  image) {
        this.image = image;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    /**
     * This overload and the one taking a reason both store imageUri as currentPath and call
     * onLoadFinished, so the listener gets the same call either way.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        image.currentPath = imageUri;
        if (image.loadListener != null)
            image.loadListener.onLoadFinished();
    }

    @Override
    public void a(String imageUri, View view, com.c.a.b.a.b failReason) {
        image.currentPath = imageUri;
        if (image.loadListener != null)
            image.loadListener.onLoadFinished();
    }

    @Override
    public void b(String imageUri, View view) {

    }
}
