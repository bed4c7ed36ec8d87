/*
 * Finishes GSPromoteActivity when its back view is clicked, using the activity kept from
 * construction.
 */
package com.calvedor.guess.activity;

import android.view.View;

class PromoteBackClickListener implements View.OnClickListener{
    final GSPromoteActivity activity;

    PromoteBackClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
