package com.calvedor.guess.activity;

import android.widget.PopupWindow;

/**
 * Dismiss listener that calls the flip-poker activity's fadeOut whenever its popup closes.
 */
class FlipPokerWindowDismissListener implements PopupWindow.OnDismissListener {
    final GSFlipPokerActivity activity;

    FlipPokerWindowDismissListener(GSFlipPokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.fadeOut();
    }
}
