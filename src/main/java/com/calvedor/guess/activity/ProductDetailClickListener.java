/*
 * Opens the in-app web view, titled as prize details, on the good's shareInfo url when tapped; it
 * starts the screen through startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class ProductDetailClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    ProductDetailClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(this.activity, GSWebViewActivity.class);
        intent.putExtra("Title", "奖品详情");
        intent.putExtra("Url", this.activity.shareInfo.url);
        this.activity.startActivityIfAllowed(intent);
    }

}
