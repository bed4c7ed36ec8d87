/*
 * Caches the five views of one collect row, so CollectListAdapter looks them up once per inflated
 * row and reuses them through the view tag.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;

class CollectViewHolder {
    final CollectListAdapter adapter;

    JKImageView image;
    JKTextView name;
    TextView number;
    TextView collectNum;
    TextView status;

    CollectViewHolder(CollectListAdapter adapter) {
        this.adapter = adapter;
    }
}
