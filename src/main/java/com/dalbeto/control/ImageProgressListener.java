/*
 * Turns image-loader progress callbacks into a whole percentage for the JKScaleImage's load
 * listener.
 */
package com.dalbeto.control;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressListener implements ImageLoadingProgressListener {
    final JKScaleImage image;

    ImageProgressListener(JKScaleImage image) {
        this.image = image;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Skipped when no listener is set. The ratio is truncated, so 37 of 200 reports 18.
        if (image.loadListener != null)
            image.loadListener.onProgress((int)(((double)current / (double)total) * 100.0));
    }
}
