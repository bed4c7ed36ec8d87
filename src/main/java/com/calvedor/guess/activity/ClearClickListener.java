/*
 * Empties the guess input field when its view is tapped, discarding any digits entered so far.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    ClearClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.guessEdit.setText("");
    }

}
