/*
 * Caches the views of one GoodListAdapter row so rebinding skips findViewById.
 */
package com.calvedor.guess.adpater;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;

class ListViewHolder {
	JKImageView thumbImage;
	JKTextView titleView;
	JKTextView subtitleView;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	TextView fifthText;
	JKViewSwitcher viewSwitcher;
	LinearLayout firstLayout;
	LinearLayout secondLayout;
    final GoodListAdapter adapter;
    ListViewHolder(GoodListAdapter a) {
        adapter = a;
    }
}
