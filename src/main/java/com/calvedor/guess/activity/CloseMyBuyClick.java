/*
 * Click listener that finishes the held GSMyBuyActivity, closing it from any view it is attached
 * to.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CloseMyBuyClick implements View.OnClickListener {
    final GSMyBuyActivity activity;

    CloseMyBuyClick(GSMyBuyActivity gsMyBuyActivity) {
        activity = gsMyBuyActivity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
