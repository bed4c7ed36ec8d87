package com.dalbeto.callback;

/**
 * Pull-down refresh and footer load-more of the framework's lists.
 */
public interface RefreshListener {
    void onRefresh();
    void onLoadMore();
}
