/*
 * Click handler that selects tab 0 of the promotion screen through the activity's selectTab; tabs
 * 1 and 2 have matching handlers.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 标签0的点击处理
class PromoteTab0ClickListener implements View.OnClickListener {

    private final GSPromoteActivity activity;

    PromoteTab0ClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(0);
    }

}
