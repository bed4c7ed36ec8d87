package com.dalbeto.callback;

/**
 * Told when an image view has its picture, and of the download progress in percent.
 */
public interface JKImageListener {
    void onImageLoaded();
    void onProgress(int percent);
}
