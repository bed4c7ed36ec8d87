/*
 * Caches the views of one MyGuessAdapter row, found once when the row is inflated and reused
 * through the view tag, including the three buttons whose listeners getView replaces on every
 * bind.
 */
package com.calvedor.guess.adpater;

import android.widget.Button;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;

class MyGuessViewHolder {
    final MyGuessAdapter adapter;

    JKImageView image;
    JKTextView name;
    TextView price;
    TextView unit;
    TextView result;
    TextView finishTime;
    TextView status;
    Button awardButton;
    Button systemShareButton;
    Button customShareButton;

    MyGuessViewHolder(MyGuessAdapter adapter) {
        this.adapter = adapter;
    }
}
