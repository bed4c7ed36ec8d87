/*
 * Forwards a tap to telephoneIcon, so this view runs the same click handling as that icon.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ProxyClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    ProxyClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.telephoneIcon.performClick();
    }

}
