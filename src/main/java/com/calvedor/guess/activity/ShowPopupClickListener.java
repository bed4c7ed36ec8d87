/*
 * Starts a type 2 share on the good detail screen directly, without showing the share popup.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    ShowPopupClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.share(2);
    }

}
