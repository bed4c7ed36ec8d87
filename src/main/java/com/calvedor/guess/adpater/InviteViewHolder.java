/*
 * Tag that InviteAdapter stores on each inflated row, caching its avatar image and the nickname,
 * money, time and invite count labels.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

import com.dalbeto.control.JKImageView;

class InviteViewHolder {
    JKImageView headerImage;
    final InviteAdapter adapter;
    TextView moneyText;
    TextView timeText;
    TextView nickText;
    TextView inviteNumText;

    InviteViewHolder(InviteAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
