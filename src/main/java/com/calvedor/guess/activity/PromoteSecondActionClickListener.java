/*
 * Click handler that re-requests the join info by calling loadJoinInfo on the promotion activity;
 * it holds nothing beyond that reference.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 点击后重新加载参与信息
class PromoteSecondActionClickListener implements View.OnClickListener {

    private final GSPromoteActivity activity;

    PromoteSecondActionClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadJoinInfo();
    }

}
