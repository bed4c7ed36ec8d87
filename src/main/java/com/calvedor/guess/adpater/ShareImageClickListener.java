/*
 * Opens the image viewer when a feed thumbnail is tapped. It passes the base URL as "Host", the
 * tapped slot's index as "Index" and the item's whole image path list as "ImagePath".
 * ShareholderAdapter builds each listener in the same loop that loads images.get(index) into that
 * slot, so the index matches the image shown.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.activity.GSImageActivity;
import com.calvedor.guess.api.RequestFactory;

class ShareImageClickListener implements View.OnClickListener
{
	final ShareholderAdapter adapter;
	/**
	 * index is the thumbnail slot, 0 to 8; itemPosition is the row's position in adapter.items.
	 */
	final int index;
	final int itemPosition;

	ShareImageClickListener(ShareholderAdapter adapter, int index, int itemPosition)
	{
		this.adapter = adapter;
		this.index = index;
		this.itemPosition = itemPosition;
	}

	//点击事件监听
	@Override
	public void onClick(View view)
	{
		//跳转图片浏览页
		Intent intent = new Intent(adapter.activity , GSImageActivity.class) ;
		intent.putExtra("Host", RequestFactory.getBaseUrl());
		intent.putExtra("Index", index);
		intent.putExtra("ImagePath", adapter.items.get(itemPosition).images);
		adapter.activity.startActivityIfAllowed(intent);
	}
}
