/*
 * Forwards a tap to webText, so this view runs whatever click handling webText has.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    ForwardClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.webText.performClick();
    }

}
