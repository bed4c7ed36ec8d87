/*
 * Starts a like request for one feed row after checking that the user is logged in. It disables
 * every child of the like layout before sending, so further taps are ignored until AwesomeCallback
 * enables them again on failure. The callback gets this listener, so it can reach the same
 * adapter, position, layout and count label.
 */
package com.calvedor.guess.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.api.RequestFactory;

class AwesomeClickListener implements View.OnClickListener
{
	/**
	 * The adapter, layout, position and count label are kept so AwesomeCallback can read them when
	 * the reply arrives.
	 */
	final ShareholderAdapter adapter;
	final LinearLayout layout;
	final int position;
	final TextView countView;

	AwesomeClickListener(ShareholderAdapter adapter, LinearLayout layout, int position, TextView countView)
	{
		this.adapter = adapter;
		this.layout = layout;
		this.position = position;
		this.countView = countView;
	}

	//点击事件监听
	@Override
	public void onClick(View v)
	{
		// Only the first child is checked, relying on all children being enabled or disabled
		// together by this class, the callback and the adapter.
		if (layout.getChildAt(0).isEnabled())
		{
			//检测用户是否登录
			if(!SessionManager.getInstance().isLoggedIn())
			{
				ToastUtils.showToast("请登录后在点赞", 1) ;
				return ;
			}
			//禁用点赞按钮
			for (int i = 0; i < layout.getChildCount(); i++)
				layout.getChildAt(i).setEnabled(false);

			//请求赞
			RequestFactory.buildAddPointLikeRequest(new AwesomeCallback(this),JKConvert.toString(adapter.items.get(position).id));
		}
	}
}
