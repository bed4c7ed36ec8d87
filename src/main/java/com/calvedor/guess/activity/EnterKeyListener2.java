/*
 * Turns the Enter key on the add-address form into a tap on its save view.
 */
package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener2 implements View.OnKeyListener {

    final GSAddAddressActivity activity;

    EnterKeyListener2(GSAddAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key release triggers saving, so one press saves once; the Enter press-down and
        // all other keys return false and pass on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.activity.saveView.performClick();
        } else {
            return false;
        }
        return true;
    }

}
