/*
 * Plain view holder tied to one ShareholderAdapter; the constructor sets only adapter, so every
 * view field stays null until the adapter's own code fills it.
 */
package com.calvedor.guess.adpater;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;

import java.util.ArrayList;

/**
 * Caches the views of one shared post row, found once on inflate.
 */
class ShareholderHolder {
	final ShareholderAdapter adapter;
	JKImageView header;
	JKTextView nickName;
	TextView timeText, awesomeText, commentText, contentText;
	TextView nick1, nick2, nick3, comment1, comment2, comment3;
	LinearLayout awesomeLayout, commentLayout, imageList1, imageList2;
	LinearLayout commentLayout1, commentLayout2, commentLayout3, commentAllLayout;
	/**
	 * Begins as an empty list, never null, ready to take the row's picture views.
	 */
	ArrayList<JKImageView> shareImages = new ArrayList<JKImageView>();
	ShareholderHolder(ShareholderAdapter a) {
		adapter = a;
	}
}
