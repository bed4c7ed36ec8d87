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

        // Loading stays on until the response callback runs.
        activity.showMessage("正在删除");

        // Sends addressId with the value 3; SubmitResponseCallback handles the reply.
        RequestFactory.buildExchangeGuessRequest(new SubmitResponseCallback(this), activity.addressId, 3);

    }

}
