package com.calvedor.guess.adpater;

import android.widget.TextView;

import com.dalbeto.control.JKImageView;

/**
 * Caches the card image and discount text of one row.
 */
class PokerHolder {
	final PokerAdapter adapter;
	JKImageView pokerImage;
	TextView discountText;
    PokerHolder(PokerAdapter a) {
        adapter = a;
    }
}
