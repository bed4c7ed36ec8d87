/*
 * Opens goodsInfo.url in the in-app web view under a prize-details title, going through the
 * activity's startActivityIfAllowed gate.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class PrizeDetailClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    PrizeDetailClickListener(GSDiscountDetailActivity a) { activity = a; }
    @Override public void onClick(View v) {
        Intent i = new Intent(activity, GSWebViewActivity.class);
        i.putExtra("Title", "奖品详情");
        i.putExtra("Url", activity.goodsInfo.url);
        activity.startActivityIfAllowed(i);
    }
}
