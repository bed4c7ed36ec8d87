/*
 * Cached child views of one message row, stored as the row's tag so getView looks them up only
 * when the row is first inflated.
 */
package com.calvedor.guess.adpater;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.control.JKExpandableTextView;
import com.dalbeto.control.JKImageView;

public class MessageViewHolder {

    final MessageListAdapter adapter;
    JKImageView deleteButton;
    JKExpandableTextView messageView;
    LinearLayout listParent;
    TextView timeView;
    TextView titleView;

    public MessageViewHolder(final MessageListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
