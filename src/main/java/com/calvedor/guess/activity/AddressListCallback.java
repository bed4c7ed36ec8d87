/*
 * Rebuilds the address screen from a server reply. The activity's address list and row container
 * are cleared, the reply is parsed into that list, and one inflated row per entry is filled and
 * appended to the container. Each row gets click and long-click listeners built from this callback
 * and the row's index, so they look the entry up in the shared list later. The status switcher
 * then shows child 0 for a built list, 1 after a network error and 2 after a parse error.
 */
package com.calvedor.guess.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.config.StringUtil;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.R;

import java.util.Map;

class AddressListCallback implements RequestListener {
    final GSAddressActivity activity;

    AddressListCallback(GSAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map map, String str, byte[] bytes) {
        // Clearing both the list and the rows first makes a reload replace the previous entries
        // rather than add to them, and it leaves the container empty when parsing fails.
        activity.addressList.clear();
        activity.addressContainer.removeAllViews();
        String errorMsg = ResponseParser.parseAddressList(str, activity.addressList);
        if (errorMsg.equals("")) {
            int i = 0;
            while (i < activity.addressList.size()) {
                View view = LayoutInflater.from(activity).inflate(R.layout.guess_addressholder, null);
                TextView nameTextView = (TextView) view.findViewById(R.id.tvName);
                TextView mobileTextView = (TextView) view.findViewById(R.id.tvPhone);
                TextView cityTextView = (TextView) view.findViewById(R.id.tvCity);
                TextView zipTextView = (TextView) view.findViewById(R.id.tvPostcode);
                TextView addressTextView = (TextView) view.findViewById(R.id.tvAddress);
                RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.vrRight);
                JKImageView defaultImageView = (JKImageView) view.findViewById(R.id.jkivSelect);
                LinearLayout topLayout = (LinearLayout) view.findViewById(R.id.vlListParent);
                JKImageView deleteImageView = (JKImageView) view.findViewById(R.id.jkivDel);
                nameTextView.setText(((GSAddressData) activity.addressList.get(i)).consignee);
                mobileTextView.setText(StringUtil.formatMobile(((GSAddressData) activity.addressList.get(i)).telephone));
                cityTextView.setText(((GSAddressData) activity.addressList.get(i)).city);
                zipTextView.setText(((GSAddressData) activity.addressList.get(i)).postcode);
                addressTextView.setText(((GSAddressData) activity.addressList.get(i)).address);
                // A status of 1 marks the entry as selected on both the check image and the row
                // layout, and any other value leaves both unselected.
                defaultImageView.setSelected(((GSAddressData) activity.addressList.get(i)).status == 1);
                topLayout.setSelected(((GSAddressData) activity.addressList.get(i)).status == 1);
                // Listeners hold the index rather than the entry, so they stay correct only while
                // addressList keeps the order it had when these rows were built.
                topLayout.setOnClickListener(new AddressEditListener(this, i));
                defaultImageView.setOnClickListener(new AddressSubmitListener(this, i));
                rightLayout.setOnClickListener(new AddressItemEditListener(this, i));
                deleteImageView.setOnClickListener(new AddressDeleteListener(this, i));
                topLayout.setOnLongClickListener(new ImageLongClickListener(this, deleteImageView));
                activity.addressContainer.addView(view);
                i += 1;
            }
            activity.statusSwitcher.showChild(0);
            return;
        } else {
            ToastUtils.showToast(errorMsg, 1);
            activity.statusSwitcher.showChild(2);
        }
    }
}
