/*
 * Makes a long press on a message row act like a tap on its delete icon, which opens the delete
 * confirmation dialog.
 */
package com.calvedor.guess.adpater;

import android.view.View;

import com.dalbeto.control.JKImageView;

class ImageLongClickListener implements View.OnLongClickListener {
    final MessageListAdapter adapter;
    final JKImageView deleteButton;

    ImageLongClickListener(final MessageListAdapter adapter, final JKImageView deleteButton) {
        this.adapter = adapter;
        this.deleteButton = deleteButton;
    }

    @Override
    public boolean onLongClick(final View view) {
        this.deleteButton.performClick();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
