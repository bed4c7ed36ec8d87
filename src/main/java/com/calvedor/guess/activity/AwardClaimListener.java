/*
 * Claim button handler. If no address text is set, it refuses with a toast. Otherwise it shows the
 * loading dialog and sends the claim for the activity's award id and address, and
 * AwardClaimCallback handles the reply.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

class AwardClaimListener implements View.OnClickListener {

    final GSAwardActivity activity;

    AwardClaimListener(GSAwardActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Both addressData and its address field must be non-null, or this throws. An empty
        // address blocks the claim.
        if (activity.addressData.address.length()==0)
        {
            ToastUtils.showToast("请选择收货地址",1);
        }
        else
        {
            activity.loadingDialog.setMessage("正在领取奖品...");
            activity.loadingDialog.show();
            RequestFactory.buildReceiveAddressRequest(new AwardClaimCallback(this),activity.awardId,activity.addressData);
        }
    }
}
