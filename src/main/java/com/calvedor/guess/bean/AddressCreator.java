/*
 * Parcelable creator for GSAddressData. The untyped createFromParcel and newArray overrides
 * forward to typed helpers, which build an instance from the parcel or allocate an array of the
 * given size.
 */
package com.calvedor.guess.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressCreator
  implements Parcelable.Creator
{
  public GSAddressData createAddress(Parcel source)
  {
    return new GSAddressData(source);
  }

  public GSAddressData[] createAddressArray(int size)
  {
    return new GSAddressData[size];
  }

  @Override
  public Object createFromParcel(Parcel source)
  {
    return createAddress(source);
  }

  @Override
  public Object[] newArray(int size)
  {
    return createAddressArray(size);
  }
}
