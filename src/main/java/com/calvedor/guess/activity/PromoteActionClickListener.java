/*
 * Click handler that asks the promotion activity to fetch its promotion info again through
 * loadPromoteInfo; it keeps no state of its own.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 点击后重新加载推广信息
class PromoteActionClickListener implements View.OnClickListener {

    private final GSPromoteActivity activity;

    PromoteActionClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPromoteInfo();
    }

}
