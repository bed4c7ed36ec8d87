/*
 * Address record that can be passed between Android components as a Parcelable. writeToParcel
 * writes six strings and then status, and the Parcel constructor reads them back in that same
 * order, so the two must always change together.
 */
package com.calvedor.guess.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GSAddressData
  implements Parcelable
{
  /**
   * Android looks up this static field by name to rebuild objects from a Parcel.
   */
  public static final Parcelable.Creator CREATOR = new AddressCreator();
  public String id = "";
  public String consignee = "";
  public String telephone = "";
  public String city = "";
  public String address = "";
  public String postcode = "";
  public int status = 0;

  public GSAddressData()
  {
  }

  GSAddressData(Parcel source)
  {
    this.id = source.readString();
    this.consignee = source.readString();
    this.telephone = source.readString();
    this.city = source.readString();
    this.address = source.readString();
    this.postcode = source.readString();
    this.status = source.readInt();
  }

  @Override
  public int describeContents()
  {
    // 0: the contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(this.id);
    dest.writeString(this.consignee);
    dest.writeString(this.telephone);
    dest.writeString(this.city);
    dest.writeString(this.address);
    dest.writeString(this.postcode);
    dest.writeInt(this.status);
  }
}
