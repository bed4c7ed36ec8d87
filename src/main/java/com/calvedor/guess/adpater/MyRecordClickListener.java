/*
 * Opens the goods detail screen for one record row, passing that item's goodsId under "ID" and
 * starting it through the adapter's activity with startActivityIfAllowed.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.activity.GSGoodDetailActivity;

class MyRecordClickListener implements View.OnClickListener
{
	final MyRecordAdapter adapter;
	final int position;

	MyRecordClickListener(MyRecordAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	//点击事件监听
	@Override
	public void onClick(View view)
	{
		//跳转商品详情界面
		Intent intent = new Intent(adapter.activity , GSGoodDetailActivity.class) ;
		// goodsId is put as is, while the feed listeners convert id to a string first.
		intent.putExtra("ID", adapter.items.get(position).goodsId);
		adapter.activity.startActivityIfAllowed(intent);
	}
}
