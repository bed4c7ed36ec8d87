/*
 * Carries share text and an image list as LoginParams. create replaces the defaults (empty text,
 * empty list) with the given values and keeps the caller's list object, and the getters return
 * both unchanged.
 */
package com.dalbeto.openqqshare.bean;

import com.dalbeto.login.model.LoginParams;

import java.util.ArrayList;

public class ImageShareData extends LoginParams {
    private String text = "";

    private ArrayList images = new ArrayList();

    public static ImageShareData create(String text, ArrayList images) {
        ImageShareData mInstance = new ImageShareData();
        mInstance.text = text;
        mInstance.images = images;
        return mInstance;
    }

    public String getText() {
        return text;
    }

    public ArrayList getImages() {
        return images;
    }
}
