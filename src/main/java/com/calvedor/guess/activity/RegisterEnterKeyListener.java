/*
 * Key listener that treats a released Enter key as a tap on the register button.
 */
package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

// 回车键的触发检测
class RegisterEnterKeyListener implements View.OnKeyListener {

    private final GSRegisterActivity activity;

    RegisterEnterKeyListener(GSRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys and the press half of Enter return false so the field still handles them.
        // Acting only on ACTION_UP keeps one press from submitting twice.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        activity.registerButton.performClick();
        return true;
    }

}
