/*
 * Click listener that reloads the message list as a first load by calling loadData(0).
 */
package com.calvedor.guess.activity;

import android.view.View;

class SelectMessageTabClick implements View.OnClickListener {
    final GSMessageActivity activity;

    SelectMessageTabClick(GSMessageActivity gsMessageActivity) {
        activity = gsMessageActivity;
    }

    @Override public void onClick(View v) {
        activity.loadData(0);
    }
}
