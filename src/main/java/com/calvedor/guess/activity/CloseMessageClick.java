/*
 * Click listener that finishes the GSMessageActivity passed to its constructor, closing it from
 * any view it is attached to.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CloseMessageClick implements View.OnClickListener {
    final GSMessageActivity activity;

    CloseMessageClick(GSMessageActivity gsMessageActivity) {
        activity = gsMessageActivity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
