/*
 * Loads the goods summary shown on GSPayActivity. A parsed GoodBean fills the picture, the name,
 * the introduction and three price labels. Then the first pay option is selected and child 0 is
 * shown. A parse message shows child 2 and a toast, and a request error shows child 1.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodBean;

import java.util.Map;

class PayInfoCallback implements RequestListener {
    final GSPayActivity activity;

    PayInfoCallback(GSPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i) {

        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {


        GoodBean goodsInfo = new GoodBean();
        String msg = ResponseParser.parseGoodsBrief(s, goodsInfo);
        if (msg.equals("")) {
            // Only the first image is used, prefixed with RequestFactory's base URL. The size
            // check avoids calling get(0) on an empty list.
            activity.picture.setImageHttp(goodsInfo.images.size()>0?(RequestFactory.getBaseUrl() + (String) goodsInfo.images.get(0)):"");
            activity.priceText.setText("" + JKConvert.toString(goodsInfo.marketPrice, 2));
            activity.nameText.setText(goodsInfo.goodsName);
            activity.orderText.setText("" + goodsInfo.introduction);
            activity.discountText.setText("" + JKConvert.toString(goodsInfo.discount, 2));
            // The remaining amount is the market price minus the discount. For example, 99.5 minus
            // 10 gives 89.5 before JKConvert turns it into text.
            activity.remainText.setText("" + JKConvert.toString((goodsInfo.marketPrice - goodsInfo.discount), 2));

            // The choice is reset to the first option on each successful load, before the content
            // is shown.
            activity.selectPayType(0);
            activity.statusSwitcher.showChild(0);
        } else {
            activity.statusSwitcher.showChild(2);
            ToastUtils.showToast(msg, 1);
        }
    }
}
