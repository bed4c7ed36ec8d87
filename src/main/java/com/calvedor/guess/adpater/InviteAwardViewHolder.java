/*
 * Tag that InviteAwardAdapter stores on each inflated row, caching its name, time, money and
 * status labels.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

public class InviteAwardViewHolder {
    TextView moneyText;
    TextView statusText;
    final InviteAwardAdapter adapter;
    TextView nameText;
    TextView timeText;

    public InviteAwardViewHolder(InviteAwardAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
