/*
 * Toggles the rule text under the flip-poker grid, using the activity's loading flag as the
 * expanded state and swapping the arrow icon.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.task.CallbackTaskRunner;
import com.calvedor.R;

class ToggleListClickListener implements View.OnClickListener {
    final GSFlipPokerActivity activity;
    ToggleListClickListener(GSFlipPokerActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        if (activity.loading) {
            activity.loading = false;
            activity.arrowImage.setImageResource(R.drawable.guess_manyuanjiantouxia_all_0);
            activity.ruleText.setVisibility(View.GONE);
        } else {
            activity.loading = true;
            activity.arrowImage.setImageResource(R.drawable.guess_manyuanjiantoushang_all_0);
            activity.ruleText.setVisibility(View.VISIBLE);
            // Scrolling runs through ScrollToBottomTask after its short pause, so the newly shown
            // text can be reached.
            new CallbackTaskRunner().start2(new ScrollToBottomTask(this));
        }
    }
}
