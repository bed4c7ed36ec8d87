/*
 * Click handler that selects tab 2 of the promotion screen; the activity's selectTab does the
 * actual switch.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 标签2的点击处理
class PromoteTab2ClickListener implements View.OnClickListener {

    private final GSPromoteActivity activity;

    PromoteTab2ClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2);
    }

}
