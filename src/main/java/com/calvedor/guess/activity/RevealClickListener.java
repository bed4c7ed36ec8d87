/*
 * Hides the soft keyboard on the good detail screen when its view is tapped.
 */
package com.calvedor.guess.activity;

import android.view.View;

class RevealClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    RevealClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideKeyboard();
    }

}
