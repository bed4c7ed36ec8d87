package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.task.CallbackTaskRunner;
import com.calvedor.R;

/**
 * Click handler that toggles the business section of the detail screen, using the activity's
 * loaded flag as the expanded state. Collapsing hides the layout and shows the down arrow.
 * Expanding shows the layout, swaps to the up arrow and runs DetailExpandScrollTask to scroll to
 * the bottom.
 */
class DetailExpandToggleListener implements View.OnClickListener {
    final GSFullCollectDetailActivity activity;

    DetailExpandToggleListener(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.loaded) {
            activity.loaded = false;
            activity.arrowImage.setImageResource(R.drawable.guess_manyuanjiantouxia_all_0);
            activity.businessLayout.setVisibility(View.GONE);
        } else {
            activity.loaded = true;
            activity.arrowImage.setImageResource(R.drawable.guess_manyuanjiantoushang_all_0);
            activity.businessLayout.setVisibility(View.VISIBLE);
            new CallbackTaskRunner().start2(new DetailExpandScrollTask(this));
        }
    }
}
