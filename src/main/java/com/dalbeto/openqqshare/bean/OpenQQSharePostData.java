package com.dalbeto.openqqshare.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The share that QQShareHandler hands to OpenQQShareActivity in the "OpenQQParameter" extra:
 * a kind (3), b share type, c image source (0 file or assets, 1 network, 2 drawable id),
 * d app id, e title, f summary, g image, h target url.
 */
public class OpenQQSharePostData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PostDataCreator();

    public int a;
    public int b;
    public int c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;

    public OpenQQSharePostData() {
    }

    OpenQQSharePostData(Parcel in) {
        a = in.readInt();
        b = in.readInt();
        c = in.readInt();
        d = in.readString();
        e = in.readString();
        f = in.readString();
        g = in.readString();
        h = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeInt(b);
        out.writeInt(c);
        out.writeString(d);
        out.writeString(e);
        out.writeString(f);
        out.writeString(g);
        out.writeString(h);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
