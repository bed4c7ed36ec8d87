package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class SaveAddressClickListener implements View.OnClickListener {
    final GSAddAddressActivity activity;
    SaveAddressClickListener(GSAddAddressActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.address.name = activity.nameEdit.getText().toString();
        activity.address.regionCode = activity.regionPicker.getValue();
        activity.address.regionName = activity.regionNameText.getText().toString();
        // The placeholder prompt means no region was chosen, so it is sent as an empty name.
        if (activity.address.regionName.equals("请选择您所在的省市")) activity.address.regionName = "";
        activity.address.detail = activity.detailEdit.getText().toString();
        activity.address.phone = activity.phoneEdit.getText().toString();
        // The checkbox's selected state is sent as 1 or 0, not as a boolean.
        activity.address.isDefault = activity.defaultCheck.isSelected() ? 1 : 0;
        activity.showMessage("正在提交...");
        // All fields are copied into activity.address before the request, which also carries
        // addressId.
        RequestFactory.buildAddressUpdateRequest(new SimpleResultCallback(this), activity.address, activity.addressId);
    }
}
