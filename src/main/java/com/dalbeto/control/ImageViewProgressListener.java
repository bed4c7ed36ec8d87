/*
 * Turns the loader's byte counts into a whole percentage for the JKImageView's listener, and skips
 * the call when no listener is set.
 */
package com.dalbeto.control;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * JKImageView's twin of ImageProgressListener: hands on the loaded percentage.
 */
class ImageViewProgressListener implements ImageLoadingProgressListener {
    final JKImageView image;

    ImageViewProgressListener(JKImageView image) {
        this.image = image;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // For example, 512 of 2048 gives 25; the int cast drops any fraction.
        if (image.loadListener != null)
            image.loadListener.onProgress((int)(((double)current / (double)total) * 100.0));
    }
}
