package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click handler for the flip-poker screen that only closes the popup it was built with; no other
 * action is taken.
 */
class FlipPokerPopupDismissListener implements View.OnClickListener {
    final GSFlipPokerActivity activity;
    final PopupWindow popupWindow;

    FlipPokerPopupDismissListener(GSFlipPokerActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
