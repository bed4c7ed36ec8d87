/*
 * Opens the add-comment screen for one feed item when the user is logged in; otherwise it shows a
 * login toast and stops. The item id is passed as a string under "ID", and "Keyboard" is set to
 * false, unlike KeyboardCommentClickListener, which sets it to true.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.activity.GSAddCommentActivity;

class CommentClickListener implements View.OnClickListener
{
	final ShareholderAdapter adapter;
	final int position;

	CommentClickListener(ShareholderAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	//点击事件监听
	@Override
	public void onClick(View view)
	{
		//检测用户是否登录
		if(!SessionManager.getInstance().isLoggedIn())
		{
			ToastUtils.showToast("请登录后在评论", 1) ;
			return ;
		}
		
		//跳转评论界面
		Intent intent = new Intent(adapter.activity , GSAddCommentActivity.class) ;
		// The position is read when tapped, so the id is taken from whatever item is at that
		// position in adapter.items at that moment.
		intent.putExtra("ID", JKConvert.toString(adapter.items.get(position).id));
		intent.putExtra("Keyboard", false);
		adapter.activity.startActivityIfAllowed(intent);
	}
}
