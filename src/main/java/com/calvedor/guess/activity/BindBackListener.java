/*
 * Back button handler that ends the bind activity it holds when clicked.
 */
package com.calvedor.guess.activity;

import android.view.View;

class BindBackListener implements View.OnClickListener {

    final GSBindActivity activity;

    BindBackListener(GSBindActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
