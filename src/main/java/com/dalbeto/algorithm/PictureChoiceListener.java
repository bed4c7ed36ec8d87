package com.dalbeto.algorithm;

/**
 * Gets the path of the file chosen through JKFile.ChoicePicture, or null when the choice was
 * cancelled.
 */
public interface PictureChoiceListener {
    void onFileChosen(String path);
}
