package com.dalbeto.control;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
    final JKScaleImage  image;

    ImageLoadListener(JKScaleImage  image) {
        this.image = image;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    /**
     * This overload and the one taking a reason both store imageUri as currentPath and call
     * onImageLoaded, so the listener gets the same call either way.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        image.currentPath = imageUri;
        if (image.loadListener != null)
            image.loadListener.onImageLoaded();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        image.currentPath = imageUri;
        if (image.loadListener != null)
            image.loadListener.onImageLoaded();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
