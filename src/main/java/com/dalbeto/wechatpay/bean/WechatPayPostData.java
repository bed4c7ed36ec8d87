/*
 * Carries the six order fields between components as a Parcelable. A Parcel is read back by
 * position, not by name, so writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.dalbeto.wechatpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order that WechatPayManager hands to the pay entry activity in the "WechatParameter" extra.
 */
public class WechatPayPostData implements Parcelable {
    /**
     * Parcelable needs this public static field, named exactly CREATOR, to rebuild the object from
     * a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new WechatPayPostDataCreator();

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public WechatPayPostData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field has to go in at the same
     * place in both.
     */
    WechatPayPostData(Parcel in) {
        appId = in.readString();
        partnerId = in.readString();
        prepayId = in.readString();
        nonceStr = in.readString();
        timeStamp = in.readString();
        sign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appId);
        out.writeString(partnerId);
        out.writeString(prepayId);
        out.writeString(nonceStr);
        out.writeString(timeStamp);
        out.writeString(sign);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
