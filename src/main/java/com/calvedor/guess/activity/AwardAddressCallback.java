/*
 * Fills the award screen's address section from the server reply. A new GSAddressData is stored on
 * the activity and filled by the parser. On success the five text views are set and the status
 * switcher shows child 0. On a parse error the screen shows a toast and child 2, and on a network
 * error it shows child 1.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.config.StringUtil;

class AwardAddressCallback implements RequestListener {

    final GSAwardActivity activity;

    AwardAddressCallback(GSAwardActivity activity){
        this.activity=activity;
    }

    @Override
    public void onError(int p1)
    {
        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map p1, String p2, byte[] p3)
    {
        // The object is replaced before parsing. Even a failed reply therefore leaves the activity
        // holding this new object instead of the earlier address, and AwardClaimListener reads
        // that object later.
        activity.addressData=new GSAddressData();
        String error=ResponseParser.parseAddress(p2,activity.addressData);
        if (error.equals(""))
        {
            activity.nameView.setText(activity.addressData.consignee);
            // The telephone number is formatted with StringUtil.formatMobile only for display. The
            // raw value stays in addressData.
            activity.phoneView.setText(StringUtil.formatMobile(activity.addressData.telephone));
            activity.cityView.setText(activity.addressData.city);
            activity.postCodeView.setText(activity.addressData.postcode);
            activity.addressView.setText(activity.addressData.address);
            activity.statusSwitcher.showChild(0);
        }
        else
        {
            ToastUtils.showToast(error,1);
            activity.statusSwitcher.showChild(2);
        }
    }
}
