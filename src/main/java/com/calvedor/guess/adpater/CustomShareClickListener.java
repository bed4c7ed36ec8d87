/*
 * Opens GSShareActivity for the good at the row's position, passing its goodsId as the "ID" extra.
 * BuyListAdapter attaches this listener to the cbSystemShare button.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.activity.GSShareActivity;
import com.calvedor.guess.bean.GoodBean;

class CustomShareClickListener implements View.OnClickListener {
    final BuyListAdapter adapter;
    final int position;

    CustomShareClickListener(final BuyListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.activity, GSShareActivity.class);
        intent.putExtra("ID", ((GoodBean) this.adapter.items.get(this.position)).goodsId);
        this.adapter.activity.startActivityIfAllowed(intent);
    }
}
