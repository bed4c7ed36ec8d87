/*
 * Holds the text view of one SimpleTextAdapter row.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

public class SimpleTextHolder {
	TextView textView;
	final SimpleTextAdapter adapter;
	public SimpleTextHolder(SimpleTextAdapter a) {
		adapter = a;
	}
}
