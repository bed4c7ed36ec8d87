/*
 * Closes the add-comment screen when its back view is clicked, by calling finish on the activity
 * given at construction.
 */
package com.calvedor.guess.activity;

import android.view.View;

class AddCommentBackClickListener implements View.OnClickListener {
    final GSAddCommentActivity activity;

    AddCommentBackClickListener(GSAddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
