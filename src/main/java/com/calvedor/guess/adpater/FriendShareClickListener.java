/*
 * Handles the friend option in the share popup. It first dismisses the popup, which also starts
 * the background fade-out. It then shares the good's name and share URL, passing 2 as shareGuess's
 * first argument.
 */
package com.calvedor.guess.adpater;

import android.view.View;
import android.widget.PopupWindow;

class FriendShareClickListener implements View.OnClickListener {
    final BuyListAdapter adapter;
    final PopupWindow popupWindow;
    final String shareTitle;
    final String shareUrl;

    FriendShareClickListener(final BuyListAdapter adapter, final PopupWindow popupWindow, final String shareTitle, final String shareUrl) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(final View view) {
        this.popupWindow.dismiss();
        this.adapter.shareGuess(2, this.shareTitle, this.shareUrl);
    }
}
