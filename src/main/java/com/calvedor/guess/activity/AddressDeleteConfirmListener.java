/*
 * Runs when the user confirms deletion in the dialog. It sends an address update request for the
 * entry at the stored row position, and AddressDeleteCallback handles the reply.
 */
package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GSAddressData;

class AddressDeleteConfirmListener implements DialogInterface.OnClickListener {

    final AddressDeleteListener parent;

    AddressDeleteConfirmListener(AddressDeleteListener parent){
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog,int which)
    {
        // Operation code 3 is passed here, while AddressSubmitListener passes 2 to the same
        // builder. The dialog and button index are not used.
        RequestFactory.buildAddressUpdateRequest(new AddressDeleteCallback(this),(GSAddressData) parent.parent.activity.addressList.get(parent.position),3);
    }
}
