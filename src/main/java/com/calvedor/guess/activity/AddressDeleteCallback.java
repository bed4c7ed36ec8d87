/*
 * Handles the server reply to an address delete request. A network error shows a toast. A reply
 * that the address-change check accepts makes the address screen fetch its list again, and any
 * other reply shows the returned error text as a toast.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class AddressDeleteCallback implements RequestListener {

    final AddressDeleteConfirmListener parent;

    AddressDeleteCallback(AddressDeleteConfirmListener parent){
        this.parent=parent;
    }

    @Override
    public void onError(int p1)
    {
        ToastUtils.showToast("网络异常",1);
    }

    @Override
    public void onSuccess(Map p1, String p2, byte[] p3)
    {
        String error= ResponseParser.checkAddAddress(p2);
        if (error.equals(""))
        {
            // Walks back through the chain of confirm listener, delete listener and list callback
            // to reach the activity. Only then is the list reloaded, so the deleted row disappears
            // only after the server has accepted the change.
            parent.parent.parent.activity.loadAddresses();
        }
        else
        {
            ToastUtils.showToast(error,1);
        }
    }
}
