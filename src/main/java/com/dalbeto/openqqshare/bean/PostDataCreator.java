/*
 * A Parcelable creator that rebuilds OpenQQSharePostData through its Parcel constructor and makes
 * typed arrays of it.
 */
package com.dalbeto.openqqshare.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PostDataCreator implements Parcelable.Creator {

    public OpenQQSharePostData parseParcel(Parcel parcel) {
        return new OpenQQSharePostData(parcel);
    }

    public OpenQQSharePostData[] newTypedArray(int size) {
        return new OpenQQSharePostData[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        // Returning a real OpenQQSharePostData[] lets callers cast the result without a
        // ClassCastException.
        return this.newTypedArray(size);
    }
}
