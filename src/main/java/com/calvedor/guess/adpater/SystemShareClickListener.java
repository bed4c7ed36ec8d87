/*
 * Opens the share popup for the good at this row's position, with its name and weShareUrl.
 * BuyListAdapter attaches this listener to the cbCustomShare button.
 */
package com.calvedor.guess.adpater;

import android.view.View;

import com.calvedor.guess.bean.GoodBean;

class SystemShareClickListener implements View.OnClickListener {
    final BuyListAdapter adapter;
    final int position;

    SystemShareClickListener(final BuyListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.showSharePopup(((GoodBean) this.adapter.items.get(this.position)).goodsName, ((GoodBean) this.adapter.items.get(this.position)).weShareUrl);
    }
}
