/*
 * Opens GSOrderActivity for the good at this row's position, putting its orderId in the "ID" extra
 * and starting it through the activity's startActivityIfAllowed.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.activity.GSOrderActivity;
import com.calvedor.guess.bean.GoodBean;

class ShowOrderClickListener implements View.OnClickListener {
    final BuyListAdapter adapter;
    final int position;

    ShowOrderClickListener(final BuyListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.activity, GSOrderActivity.class);
        intent.putExtra("ID", ((GoodBean) this.adapter.items.get(this.position)).orderId);
        this.adapter.activity.startActivityIfAllowed(intent);
    }
}
