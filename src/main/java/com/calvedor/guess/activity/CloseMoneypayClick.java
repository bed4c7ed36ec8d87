/*
 * Click listener that finishes the GSMoneypayActivity passed to its constructor, closing it from
 * any view it is attached to.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CloseMoneypayClick implements View.OnClickListener {
    final GSMoneypayActivity activity;

    CloseMoneypayClick(GSMoneypayActivity gsMoneypayActivity) {
        activity = gsMoneypayActivity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
