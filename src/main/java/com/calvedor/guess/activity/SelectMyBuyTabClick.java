/*
 * Click listener that reloads the purchase list as a first load by calling loadData(0).
 */
package com.calvedor.guess.activity;

import android.view.View;

class SelectMyBuyTabClick implements View.OnClickListener {
    final GSMyBuyActivity activity;

    SelectMyBuyTabClick(GSMyBuyActivity gsMyBuyActivity) {
        activity = gsMyBuyActivity;
    }

    @Override public void onClick(View v) {
        activity.loadData(0);
    }
}
