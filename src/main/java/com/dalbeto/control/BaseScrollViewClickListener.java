package com.dalbeto.control;

import android.view.View;

/**
 * A tap on the footer asks the refresh listener for more.
 */
class BaseScrollViewClickListener implements View.OnClickListener {
    final JKBaseScrollView view;

    BaseScrollViewClickListener(JKBaseScrollView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.notifyLoadMore();
    }
}
