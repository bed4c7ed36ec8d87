/*
 * Click listener that finishes the GSMyCollectActivity passed to its constructor, closing it from
 * any view it is attached to.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CloseMyCollectClick implements View.OnClickListener {
    final GSMyCollectActivity activity;

    CloseMyCollectClick(GSMyCollectActivity gsMyCollectActivity) {
        activity = gsMyCollectActivity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
