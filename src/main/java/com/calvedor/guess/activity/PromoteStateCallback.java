/*
 * Refresh listener for the promotion screen. It does nothing on refresh and, on a load-more event,
 * switches the activity to page state 2.
 */
package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

// 状态切换的回调
class PromoteStateCallback implements RefreshListener {

    private final GSPromoteActivity activity;

    PromoteStateCallback(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // 完成后切换到状态2
        activity.loadPage(2);
    }

}
