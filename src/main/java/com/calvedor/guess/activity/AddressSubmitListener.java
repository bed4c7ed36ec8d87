/*
 * Click handler for an address row's select control. If the address already has status 1, it only
 * closes the screen in select mode. Otherwise it sets status 1 locally, shows the loading dialog
 * and sends an update request with operation code 2. AddressSubmitCallback then keeps or undoes
 * the change.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GSAddressData;

class AddressSubmitListener implements View.OnClickListener {

    final AddressListCallback parent;

    final int position;

    AddressSubmitListener(AddressListCallback parent,int position){
        this.parent=parent;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // A second tap on an entry that already has status 1 sends no request. Outside select mode
        // it does nothing at all.
        if (((GSAddressData) parent.activity.addressList.get(position)).status== 1)
        {
            if (parent.activity.selectMode)
            {
                parent.activity.finish();
            }
        }
        else
        {
            ((GSAddressData) parent.activity.addressList.get(position)).status =1;
            parent.activity.loadingDialog.setMessage("正在提交...");
            parent.activity.loadingDialog.show();
            RequestFactory.buildAddressUpdateRequest(new AddressSubmitCallback(this),(GSAddressData) parent.activity.addressList.get(position),2);
        }
    }
}
