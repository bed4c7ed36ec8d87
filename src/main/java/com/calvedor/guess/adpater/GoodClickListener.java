/*
 * Opens a detail screen for the good at a fixed list position when a GoodListAdapter row is
 * tapped. It reads the adapter's activity, items, type and discountId at click time.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.activity.GSDiscountDetailActivity;
import com.calvedor.guess.activity.GSGoodDetailActivity;
import com.calvedor.guess.bean.GoodBean;

class GoodClickListener implements View.OnClickListener {

	final GoodListAdapter adapter;
	final int position;
    GoodClickListener(GoodListAdapter a,int p) {
        adapter = a;
        position = p;
    }

	@Override
	public void onClick(View v) {
		// A null discountId opens GSGoodDetailActivity; otherwise it opens
		// GSDiscountDetailActivity. The goodsId at the captured position goes in as "ID" and the
		// adapter's type as "CID".
		Intent intent = new Intent(adapter.activity,adapter.discountId==null?GSGoodDetailActivity.class:GSDiscountDetailActivity.class);
		intent.putExtra("ID", ((GoodBean)adapter.items.get(position)).goodsId);
		intent.putExtra("CID", adapter.type);
		adapter.activity.startActivityIfAllowed(intent);
	}
}
