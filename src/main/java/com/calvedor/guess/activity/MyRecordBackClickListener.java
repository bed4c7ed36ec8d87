/*
 * Finishes GSMyRecordActivity when its back view is clicked, using the activity reference kept
 * from construction.
 */
package com.calvedor.guess.activity;

import android.view.View;

class MyRecordBackClickListener implements View.OnClickListener{
    final GSMyRecordActivity activity;

    MyRecordBackClickListener(GSMyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
