/*
 * Handles the server reply to a like request started by AwesomeClickListener, reading the row's
 * item, like layout and count label through that listener. On a network error or a non-empty parse
 * result it re-enables the like buttons and shows a toast. On an empty result it refreshes the
 * count label and leaves the buttons disabled.
 */
package com.calvedor.guess.adpater;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class AwesomeCallback implements RequestListener
{
	final AwesomeClickListener owner;

	AwesomeCallback(AwesomeClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onError(int errorCode)
	{
		// Re-enabling every child undoes the disabling done before the request, so the user can
		// tap like again.
		for (int i = 0; i < owner.layout.getChildCount(); i++)
			owner.layout.getChildAt(i).setEnabled(true);
		ToastUtils.showToast("网络异常",1);
	}

	@Override
	public void onSuccess(Map head, String json, byte[] data)
	{
		//解析结果
		String result = ResponseParser.parsePraiseResult(json,owner.adapter.items.get(owner.position));
		// An empty string from the parser means success; the label is rebuilt from the item's
		// priseNum, e.g. 7 gives "羡慕嫉妒恨吧(7)".
		if(result.equals(""))
		{	
			//显示结果
			owner.countView.setText("羡慕嫉妒恨吧("+owner.adapter.items.get(owner.position).priseNum+")");
		}
		else
		{
			ToastUtils.showToast(result , 1) ;
			// Any other string is shown as the error text and the buttons are enabled again for a
			// retry.
			for (int i = 0; i < owner.layout.getChildCount(); i++)
				owner.layout.getChildAt(i).setEnabled(true);
		}
	}
}
