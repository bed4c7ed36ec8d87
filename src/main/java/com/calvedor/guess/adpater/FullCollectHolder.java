/*
 * Caches the eight looked-up views of one FullCollectAdapter row, plus a back-reference to that
 * adapter.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;

class FullCollectHolder {
	final FullCollectAdapter adapter;
	JKImageView goodImage;
	TextView priceText;
	TextView unitText;
	TextView collectNumText;
	TextView progressText;
	TextView totalProgressText;
	JKTextView goodName;
	JKImageView statusImage;
	FullCollectHolder(FullCollectAdapter a) {
		adapter = a;
	}
}
