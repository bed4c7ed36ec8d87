/*
 * Reloads the good details by calling loadDetail on the detail screen when its view is tapped.
 */
package com.calvedor.guess.activity;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    UpdateClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadDetail();
    }

}
