package com.dalbeto.control;

import android.view.View;

/**
 * A tap on the idle footer starts loading as an upward drag does: touches stay locked until
 * setRefreshing is called.
 */
class BaseListViewClickListener implements View.OnClickListener {
    final JKBaseListView view;

    BaseListViewClickListener(JKBaseListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.footerEnabled && view.state == JKBaseListView.STATUS_IDEL) {
            view.state = JKBaseListView.STATUS_FOOTER_LOADING;
            view.onFooterLoading();
            view.notifyLoadMore();
        }
    }
}
