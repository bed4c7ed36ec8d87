/*
 * Click handler that puts the promotion screen back into page state 0, the same state a successful
 * exchange returns to.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 点击后切换到状态0
class PromoteStateClickListener implements View.OnClickListener {

    private final GSPromoteActivity activity;

    PromoteStateClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPage(0);
    }

}
