/*
 * Closes the flip-poker activity on click without setting any result itself.
 */
package com.calvedor.guess.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final GSFlipPokerActivity activity;
    BackClickListener(GSFlipPokerActivity a) { activity = a; }
    @Override public void onClick(View v) { activity.finish(); }
}
