/*
 * Raw Parcelable.Creator for WechatPayPostData. createFromParcel and newArray delegate to typed
 * helpers, so the arrays it returns are real WechatPayPostData arrays.
 */
package com.dalbeto.wechatpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class WechatPayPostDataCreator implements Parcelable.Creator {

    public WechatPayPostData fromParcel(Parcel parcel) {
        return new WechatPayPostData(parcel);
    }

    public WechatPayPostData[] newPostDataArray(int size) {
        return new WechatPayPostData[size];
    }

    @Override
    public Object[] newArray(int size) {
        return this.newPostDataArray(size);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.fromParcel(parcel);
    }
}
