/*
 * Click listener that reloads GSMyGuessActivity's data as a first load by calling loadData(0).
 */
package com.calvedor.guess.activity;

import android.view.View;

class SelectMyGuessTabClick implements View.OnClickListener {
    final GSMyGuessActivity activity;

    SelectMyGuessTabClick(GSMyGuessActivity gsMyGuessActivity) {
        activity = gsMyGuessActivity;
    }

    @Override public void onClick(View v) {
        activity.loadData(0);
    }
}
