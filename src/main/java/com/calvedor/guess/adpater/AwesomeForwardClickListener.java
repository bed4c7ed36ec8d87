/*
 * Forwards a tap on the first comment preview row to the all-comments layout by calling its
 * performClick, so both behave alike.
 */
package com.calvedor.guess.adpater;

import android.view.View;
import android.widget.LinearLayout;

class AwesomeForwardClickListener implements View.OnClickListener
{
	final ShareholderAdapter adapter;
	final LinearLayout layout;

	AwesomeForwardClickListener(ShareholderAdapter adapter, LinearLayout layout)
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
