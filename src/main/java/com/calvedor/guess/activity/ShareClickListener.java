/*
 * Sets shareType to 2 before showing the share popup, so the share result handler knows which
 * follow-up request to send.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    ShareClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.shareType = 2;
        this.activity.showSharePopup();
    }

}
