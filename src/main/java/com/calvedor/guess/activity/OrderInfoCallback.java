/*
 * Fills GSOrderActivity's order screen from an order-detail response. onSuccess stores a fresh
 * OrderInfo2 on the activity before parsing, and the address and submit listeners later read that
 * object. On success it copies fields into the views, chooses the pay-type label and progress
 * image, and shows or hides the submit area. A request error shows status child 1. A parse message
 * is toasted and shows child 2.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.R;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.OrderInfo2;
import com.calvedor.guess.config.StringUtil;

import java.util.Map;

class OrderInfoCallback implements RequestListener {
    final GSOrderActivity activity;

    OrderInfoCallback(GSOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i) {

        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {
        // The object is assigned before parsing, so a failed parse still replaces the activity's
        // previous order with a new, partly filled one.
        activity.orderInfo=new OrderInfo2();
        String msg= ResponseParser.parseOrderDetail(s,activity.orderInfo);
        if(msg.equals("")){
            activity.goodImage.setImageHttp(activity.orderInfo.imageUrl);
            activity.goodNameText.setText(activity.orderInfo.goodsName);
            // When there is no address, the consignee, phone, postcode, city and address views
            // keep whatever text they already had.
            if(activity.orderInfo.addressInfo!=null){
                activity.nameText.setText(activity.orderInfo.addressInfo.consignee);

                // The telephone is passed through StringUtil.formatMobile before display. The
                // merchant telephone below is shown unformatted.
                activity.phoneText.setText(StringUtil.formatMobile(activity.orderInfo.addressInfo.telephone));
                activity.postcodeText.setText(activity.orderInfo.addressInfo.postcode);
                activity.cityText.setText(activity.orderInfo.addressInfo.city);
                activity.addressText.setText(activity.orderInfo.addressInfo.address);
            }
            // Both prices become text by string concatenation, so no rounding or decimal
            // formatting is applied.
            activity.discountText.setText("" + activity.orderInfo.discountPrice);
            activity.priceText.setText("" + activity.orderInfo.payAmount);
            activity.orderIdText.setText(activity.orderInfo.orderId);
            activity.superNameText.setText(activity.orderInfo.merchantName);
            activity.webText.setText(activity.orderInfo.linkUrl);
            activity.superIntroText.setText(activity.orderInfo.introduction);
            activity.telephoneText.setText(activity.orderInfo.telephone);

            // linkUrl is dereferenced here, so it must be non-null after parsing. An empty link
            // hides the web row, and this method never makes that row visible again.
            if(activity.orderInfo.linkUrl.length()==0){
                activity.webLayout.setVisibility(View.GONE);
            }

            // A payType outside 1 to 3 leaves the label text unchanged.
            switch(activity.orderInfo.payType){
                case 1:{
                    activity.payTypeText.setText("");
                }
                break;
                case 2:{
                    activity.payTypeText.setText("");
                }
                break;
                case 3:{
                    activity.payTypeText.setText("");
                }
                break;
            }

            // Progress values 1 to 4 pick four step images in order. Any other value keeps the
            // image already shown.
            switch(activity.orderInfo.progress){
                case 1:{
                    activity.progressImage.setImageResource(R.drawable.guess_xianxiabuy0_all_0);
                }
                break;
                case 2:{
                    activity.progressImage.setImageResource(R.drawable.guess_xianxiabuy1_all_0);
                }
                break;
                case 3:{
                    activity.progressImage.setImageResource(R.drawable.guess_xianxiabuy2_all_0);
                }
                break;
                case 4:{
                    activity.progressImage.setImageResource(R.drawable.guess_xianxiabuy3_all_0);
                }
                break;
            }

            // The same hasAddress flag gates OrderAddressClickListener, so the submit area and the
            // address picker appear together.
            if(activity.orderInfo.hasAddress){
                activity.submitLayout.setVisibility(View.VISIBLE);
            }else{
                activity.submitLayout.setVisibility(View.GONE);
            }


            activity.statusSwitcher.showChild(0);
        }else{
            ToastUtils.showToast(msg,1);
            activity.statusSwitcher.showChild(2);
        }

    }
}
