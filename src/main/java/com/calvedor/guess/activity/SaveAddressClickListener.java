/*
 * Copies the address form into the activity's addressData and submits it to the server with the
 * activity's mode. SimpleResultCallback handles the reply.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

class SaveAddressClickListener implements View.OnClickListener {
    final GSAddAddressActivity activity;
    SaveAddressClickListener(GSAddAddressActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.addressData.consignee = activity.nameEdit.getText().toString();
        activity.addressData.postcode = activity.postCodeEdit.getText().toString();
        activity.addressData.city = activity.cityView.getText().toString();
        // The city view shows a placeholder until a city is picked; that placeholder is stored as
        // an empty city.
        if (activity.addressData.city.equals("请选择您所在的省市")) activity.addressData.city = "";
        activity.addressData.address = activity.addressEdit.getText().toString();
        activity.addressData.telephone = activity.phoneEdit.getText().toString();
        // The default toggle's selected state becomes status 1, otherwise 0.
        activity.addressData.status = activity.defaultToggle.isSelected() ? 1 : 0;
        activity.showMessage("正在提交...");
        RequestFactory.buildAddressUpdateRequest(new SimpleResultCallback(this), activity.addressData, activity.mode);
    }
}
