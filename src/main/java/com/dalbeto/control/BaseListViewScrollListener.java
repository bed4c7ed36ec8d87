/*
 * Copies each scroll callback's position numbers into the list view's firstVisible, visibleCount
 * and itemCount fields, replacing the old values on every call.
 */
package com.dalbeto.control;

import android.widget.AbsListView;

/**
 * Keeps the list's visible range, which its touch handlers read.
 */
class BaseListViewScrollListener implements AbsListView.OnScrollListener {
    final JKBaseListView view;

    BaseListViewScrollListener(JKBaseListView view) {
        this.view = view;
    }

    /**
     * Changes of scroll state are ignored; only positions are kept.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        view.firstVisible = firstVisibleItem;
        view.visibleCount = visibleItemCount;
        view.itemCount = totalItemCount;
    }
}
