/*
 * Closes the share popup first, then calls shareWithDiscount with type 2 on the flip-poker screen.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

class ShareWechatClickListener implements View.OnClickListener {
    final GSFlipPokerActivity activity;
    final PopupWindow window;
    ShareWechatClickListener(GSFlipPokerActivity a, PopupWindow w) { activity = a; window = w; }
    @Override public void onClick(View v) { window.dismiss(); activity.shareWithDiscount(2); }
}
