/*
 * Holds the six views of one ShareSystemAdapter row and its adapter.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;

class ShareSystemHolder {
	final ShareSystemAdapter adapter;
	JKImageView headerImage;
	JKTextView nickName;
	TextView timeText;
	TextView guessNumText;
	JKImageView picImage;
	JKTextView goodName;
	ShareSystemHolder(ShareSystemAdapter a) {
		adapter = a;
	}
}
