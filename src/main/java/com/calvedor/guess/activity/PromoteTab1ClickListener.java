/*
 * Click handler that selects tab 1 of the promotion screen by calling selectTab on the activity,
 * which owns the tab state.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 标签1的点击处理
class PromoteTab1ClickListener implements View.OnClickListener {

    private final GSPromoteActivity activity;

    PromoteTab1ClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(1);
    }

}
