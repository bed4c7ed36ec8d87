/*
 * Passes the good's contact phone, with every hyphen removed, to PhoneDialer.dial when tapped;
 * e.g. "010-1234" becomes "0101234".
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.smsshare.receiver.PhoneDialer;

class CopyPhoneClickListener implements View.OnClickListener {

    final GSFullCollectDetailActivity activity;

    CopyPhoneClickListener(GSFullCollectDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhoneDialer.dial(this.activity.goodsInfo.contactPhone.replace("-", ""));
    }

}
