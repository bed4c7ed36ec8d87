package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.HttpCallback;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodBean;

import java.util.Map;

class PayInfoCallback implements HttpCallback {
    final GSPayActivity activity;

    PayInfoCallback(GSPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i) {

        activity.statusSwitcher.setState(1);
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {


        GoodBean goodsInfo = new GoodBean();
        String msg = ResponseParser.parseGoodsBrief(s, goodsInfo);
        if (msg.equals("")) {
            activity.picture.setImageHttp(goodsInfo.images.size()>0?(RequestFactory.getBaseUrl() + (String) goodsInfo.images.get(0)):"");
            activity.priceText.setText("" + JKConvert.toString(goodsInfo.price, 2));
            activity.nameText.setText(goodsInfo.name);
            activity.orderText.setText("" + goodsInfo.count);
            activity.discountText.setText("" + JKConvert.toString(goodsInfo.discount, 2));
            activity.remainText.setText("" + JKConvert.toString((goodsInfo.price - goodsInfo.discount), 2));

            activity.selectPayType(0);
            activity.statusSwitcher.setState(0);
        } else {
            activity.statusSwitcher.setState(2);
            ToastUtils.showToast(msg, 1);
        }
    }
}
