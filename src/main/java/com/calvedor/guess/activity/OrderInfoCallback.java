package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.HttpCallback;
import com.calvedor.R;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.OrderInfo2;
import com.calvedor.guess.config.StringUtil;

import java.util.Map;

class OrderInfoCallback implements HttpCallback {
    final GSOrderActivity activity;

    OrderInfoCallback(GSOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i) {

        activity.statusSwitcher.setState(1);
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {
        activity.orderInfo=new OrderInfo2();
        String msg= ResponseParser.parseOrderDetail(s,activity.orderInfo);
        if(msg.equals("")){
            activity.goodImage.setImageHttp(activity.orderInfo.goodsImage);
            activity.goodNameText.setText(activity.orderInfo.goodsName);
            if(activity.orderInfo.address!=null){
                activity.nameText.setText(activity.orderInfo.address.name);

                activity.phoneText.setText(StringUtil.formatMobile(activity.orderInfo.address.phone));
                activity.postcodeText.setText(activity.orderInfo.address.postcode);
                activity.cityText.setText(activity.orderInfo.address.city);
                activity.addressText.setText(activity.orderInfo.address.detail);
            }
            activity.discountText.setText("" + activity.orderInfo.discount);
            activity.priceText.setText("" + activity.orderInfo.price);
            activity.orderIdText.setText(activity.orderInfo.orderNumber);
            activity.superNameText.setText(activity.orderInfo.superName);
            activity.webText.setText(activity.orderInfo.website);
            activity.superIntroText.setText(activity.orderInfo.superIntro);
            activity.telephoneText.setText(activity.orderInfo.telephone);

            if(activity.orderInfo.website.length()==0){
                activity.webLayout.setVisibility(View.GONE);
            }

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

            switch(activity.orderInfo.status){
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

            if(activity.orderInfo.editable){
                activity.submitLayout.setVisibility(View.VISIBLE);
            }else{
                activity.submitLayout.setVisibility(View.GONE);
            }


            activity.statusSwitcher.setState(0);
        }else{
            ToastUtils.showToast(msg,1);
            activity.statusSwitcher.setState(2);
        }

    }
}
