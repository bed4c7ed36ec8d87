/*
 * Key listener that lets the Enter key submit the bind form by clicking the register button.
 */
package com.calvedor.guess.activity;

import android.view.KeyEvent;
import android.view.View;

class BindEnterKeyListener implements View.OnKeyListener {

    final GSBindActivity activity;

    BindEnterKeyListener(GSBindActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onKey(View v,int keyCode,KeyEvent event) {
        // Only the key-up of Enter triggers the click, so one press fires once. The matching
        // key-down and every other key return false and go on to default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
        {
            activity.registerButton.performClick();
            return true;
        }
        else
        {
            return false;
        }
    }
}
