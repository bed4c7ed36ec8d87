/*
 * Opens the goods list with a fixed discount title and a Strategy extra of "2" in place of an ID
 * extra, through startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class DiscountClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    DiscountClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GSGoodListActivity.class);
        intent.putExtra("Title", "猜折扣");
        intent.putExtra("Strategy", "2");
        activity.startActivityIfAllowed(intent);
    }
}
