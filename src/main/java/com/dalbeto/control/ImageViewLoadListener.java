/*
 * Reports the end of each image load to JKImageView. Success and failure both store the uri in
 * currentPath and call the listener's onImageLoaded, so the listener cannot tell them apart. Start
 * and cancel are ignored.
 */
package com.dalbeto.control;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * JKImageView's twin of ImageLoadListener: a finished or failed load stores its uri as
 * currentPath and calls onImageLoaded.
 */
class ImageViewLoadListener implements ImageLoadingListener {
    final JKImageView image;

    ImageViewLoadListener(JKImageView image) {
        this.image = image;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        image.currentPath = imageUri;
        if (image.loadListener != null)
            image.loadListener.onImageLoaded();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The uri is stored even when the load fails, so currentPath names the last uri tried, not
        // one that is shown.
        image.currentPath = imageUri;
        if (image.loadListener != null)
            image.loadListener.onImageLoaded();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
