/*
 * Starts deleting the address being edited: it shows a progress message, then sends an
 * address-update request with the activity's address data.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class DeleteAddressClickListener implements View.OnClickListener {

    final GSAddAddressActivity activity;

    DeleteAddressClickListener(GSAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The message is shown before the request so it is visible while the reply is pending.
        activity.showMessage("正在删除");

        // Type 3 deletes the address; SubmitResponseCallback handles the reply.
        RequestFactory.buildAddressUpdateRequest(new SubmitResponseCallback(this), activity.addressData, 3);

    }

}
