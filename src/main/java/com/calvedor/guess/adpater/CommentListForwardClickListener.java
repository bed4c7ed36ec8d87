/*
 * Forwards a tap on the third comment preview row to the all-comments layout through performClick,
 * so both behave alike.
 */
package com.calvedor.guess.adpater;

import android.view.View;
import android.widget.LinearLayout;

class CommentListForwardClickListener implements View.OnClickListener
{
	final ShareholderAdapter adapter;
	final LinearLayout layout;

	CommentListForwardClickListener(ShareholderAdapter adapter, LinearLayout layout) 
	{
		this.adapter = adapter;
		this.layout = layout;
	}

	@Override
	public void onClick(View view)
	{
		layout.performClick();
	}
}
