/*
 * Forwards a click on the whole message row to its expandable text view, so a tap anywhere on the
 * row acts as a tap on the message text.
 */
package com.calvedor.guess.adpater;

import android.view.View;

import com.dalbeto.control.JKExpandableTextView;

class ExpandClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final JKExpandableTextView messageView;

    ExpandClickListener(final MessageListAdapter adapter, final JKExpandableTextView messageView) {
        this.adapter = adapter;
        this.messageView = messageView;
    }

    @Override
    public void onClick(final View view) {
        this.messageView.onClick(view);
    }
}
