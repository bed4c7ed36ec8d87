/*
 * Closes the feedback activity on click without sending anything.
 */
package com.calvedor.guess.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final GSFeedbackActivity activity;
    FinishClickListener(GSFeedbackActivity a) { activity = a; }
    @Override public void onClick(View v) { activity.finish(); }
}
