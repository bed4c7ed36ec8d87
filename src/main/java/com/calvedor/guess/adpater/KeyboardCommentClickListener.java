/*
 * Opens the add-comment screen for one feed item when the user is logged in; otherwise it shows a
 * login toast and returns. It passes the item id as a string under "ID" and sets "Keyboard" to
 * true, unlike CommentClickListener, which sets it to false.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.activity.GSAddCommentActivity;

class KeyboardCommentClickListener implements View.OnClickListener
{
	final ShareholderAdapter adapter;
	final int position;

	KeyboardCommentClickListener(ShareholderAdapter adapter, int position)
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
		intent.putExtra("ID", JKConvert.toString(adapter.items.get(position).id));
		// This flag is the only difference from CommentClickListener.
		intent.putExtra("Keyboard", true);
		adapter.activity.startActivityIfAllowed(intent);
	}
}
