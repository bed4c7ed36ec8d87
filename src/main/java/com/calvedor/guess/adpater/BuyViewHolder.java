/*
 * Caches the child views of one bought-goods row and is stored as the row's tag, so
 * BuyListAdapter.getView looks the views up only when a row is inflated.
 */
package com.calvedor.guess.adpater;

import android.widget.Button;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;

class BuyViewHolder {
    JKImageView image;
    JKTextView nameView;
    TextView priceView;
    TextView unitView;
    TextView statusView;
    Button customShareButton;
    Button systemShareButton;
    Button showButton;
    final BuyListAdapter adapter;

    BuyViewHolder(final BuyListAdapter adapter) {
        this.adapter = adapter;
    }
}
