/*
 * Click listener that finishes the GSMyGuessActivity passed to its constructor, closing it from
 * any view it is attached to.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CloseMyGuessClick implements View.OnClickListener {
    final GSMyGuessActivity activity;

    CloseMyGuessClick(GSMyGuessActivity gsMyGuessActivity) {
        activity = gsMyGuessActivity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
