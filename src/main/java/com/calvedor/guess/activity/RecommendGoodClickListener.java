/*
 * Each instance keeps the goods bean it was built with, and a tap opens that goods item's detail
 * screen with its goodsId as the ID extra.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.bean.GoodBean;

class RecommendGoodClickListener implements View.OnClickListener {
    final GSMainActivity activity;
    final GoodBean bean;

    RecommendGoodClickListener(GSMainActivity a, GoodBean b) {
        this.activity = a;
        this.bean = b;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GSGoodDetailActivity.class);
        intent.putExtra("ID", bean.goodsId);
        activity.startActivityIfAllowed(intent);
    }
}
