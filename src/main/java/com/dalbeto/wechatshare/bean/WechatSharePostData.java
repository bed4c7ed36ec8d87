/*
 * Carries one share between components as a Parcelable. Unlike the other post data classes, it
 * declares a typed CREATOR inline at the end. The fields travel by position, so the write and read
 * orders must match.
 */
package com.dalbeto.wechatshare.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The share that WechatShareManager hands to the entry activity in the "WechatParameter" extra.
 * type: 0 text, 1 or 2 image, 3 web page; imageSource: 0 file or assets, 1 network, 2 drawable.
 */
public class WechatSharePostData implements Parcelable {
    public String appId;
    public String description;
    public String webpageUrl;
    public int type;
    public int scene;
    public String image;
    public String title;
    public int imageSource;

    public WechatSharePostData() {
    }

    /**
     * Reads in the order writeToParcel writes: three strings, two ints, two strings, then an int.
     */
    WechatSharePostData(Parcel in) {
        appId = in.readString();
        description = in.readString();
        webpageUrl = in.readString();
        type = in.readInt();
        scene = in.readInt();
        image = in.readString();
        title = in.readString();
        imageSource = in.readInt();
    }

    /**
     * Strings and ints are interleaved. Swapping two lines here without swapping them in the
     * constructor would make a string slot be read as an int, or the other way round.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appId);
        out.writeString(description);
        out.writeString(webpageUrl);
        out.writeInt(type);
        out.writeInt(scene);
        out.writeString(image);
        out.writeString(title);
        out.writeInt(imageSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The system calls createFromParcel to rebuild the object on the receiving side and newArray
     * when it needs an array of it.
     */
    public static final Parcelable.Creator<WechatSharePostData> CREATOR = new Parcelable.Creator<WechatSharePostData>() {
        @Override
        public WechatSharePostData createFromParcel(Parcel in) {
            return new WechatSharePostData(in);
        }

        @Override
        public WechatSharePostData[] newArray(int size) {
            return new WechatSharePostData[size];
        }
    };
}
