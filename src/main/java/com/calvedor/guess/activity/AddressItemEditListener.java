/*
 * Edit handler for one address row. It starts GSAddAddressActivity for a result with request code
 * 0 and puts that row's address in the AddressBean extra.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

class AddressItemEditListener implements View.OnClickListener {

    final AddressListCallback parent;

    final int position;

    AddressItemEditListener(AddressListCallback parent,int position){
        this.parent=parent;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(parent.activity, GSAddAddressActivity.class);
        // The position is fixed when the listener is made. If addressList shrinks before the
        // click, get can throw IndexOutOfBoundsException.
        intent.putExtra("AddressBean",(Parcelable) parent.activity.addressList.get(position));
        parent.activity.startActivityForResultIfAllowed(intent,0);
    }
}
