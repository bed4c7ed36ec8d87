/*
 * Handles the reply to the status-1 update that AddressSubmitListener sends for one address. On
 * success it either finishes the screen in select mode or reloads the list. On a parser error or a
 * network error it sets that address's status back to 0 and shows a toast. The loading dialog is
 * closed on every path.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GSAddressData;

class AddressSubmitCallback implements RequestListener {

    final AddressSubmitListener parent;

    AddressSubmitCallback(AddressSubmitListener parent){
        this.parent=parent;
    }

    @Override
    public void onError(int p1)
    {
        // The address was marked default before the request; a failed request undoes that.
        ((GSAddressData) parent.parent.activity.addressList.get(parent.position)).status = 0;
        ToastUtils.showToast("网络异常",1);
        parent.parent.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map p1, String p2, byte[] p3)
    {
        String error= ResponseParser.checkAddAddress(p2);
        if (error.equals(""))
        {
            if (parent.parent.activity.selectMode)
            {
                // In select mode the chosen address is copied into slot 0 before finishing. The
                // entry that was at index 0 is overwritten, not moved. For example, choosing
                // position 2 leaves the same address at both index 0 and index 2.
                parent.parent.activity.addressList.set(0, parent.parent.activity.addressList.get(parent.position));
                parent.parent.activity.finish();
            }
            else
            {
                parent.parent.activity.loadAddresses();
            }
        }
        else
        {
            ((GSAddressData) parent.parent.activity.addressList.get(parent.position)).status = 0;
            // The rejected change is rolled back on the line above, so the local entry matches the
            // server again before the error is shown.
            ToastUtils.showToast(error,1);
        }
        // This runs after both branches, so the dialog that AddressSubmitListener opened closes
        // whether the server accepted or rejected the change, even after finish was called.
        parent.parent.activity.loadingDialog.dismiss();
    }
}
