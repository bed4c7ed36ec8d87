/*
 * View references for one CommentListAdapter row, with a final back-reference.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

import com.dalbeto.control.JKImageView;

class ImageTextHolder {
	final CommentListAdapter adapter;
	JKImageView image;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	ImageTextHolder(CommentListAdapter a) {
		adapter = a;
	}
}
