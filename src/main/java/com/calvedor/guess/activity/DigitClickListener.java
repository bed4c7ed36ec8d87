/*
 * Keypad key that replaces the guess field with the current input text + its fixed amount; one
 * listener is made per key value.
 */
package com.calvedor.guess.activity;

import android.view.View;

class DigitClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    final int amount;

    DigitClickListener(GSGoodDetailActivity activity, int amount) {
        super();
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onClick(View view) {
        this.activity.guessEdit.setText(this.activity.guessEdit.getInputText() + this.amount);
    }

}
