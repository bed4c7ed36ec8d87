/*
 * Lets the Enter key submit a guess by clicking the detail screen's guess button in code.
 */
package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyPressListener implements View.OnKeyListener {

    final GSGoodDetailActivity activity;

    EnterKeyPressListener(GSGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        // Acting only on ACTION_UP fires one click per press. Returning true consumes the event,
        // and other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

            activity.guessButton.performClick();

            return true;

        }

        return false;
    }

}
