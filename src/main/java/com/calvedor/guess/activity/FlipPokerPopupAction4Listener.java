package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup item handler for the flip-poker screen that closes its popup first and then calls
 * shareWithDiscount with platform code 4.
 */
class FlipPokerPopupAction4Listener implements View.OnClickListener {
    final GSFlipPokerActivity activity;
    final PopupWindow popupWindow;

    FlipPokerPopupAction4Listener(GSFlipPokerActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        activity.shareWithDiscount(4);
    }
}
