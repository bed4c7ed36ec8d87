/*
 * Closes the good detail screen by calling finish() on it when its view is tapped.
 */
package com.calvedor.guess.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    FinishClickListener2(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
