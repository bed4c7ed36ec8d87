package com.calvedor.guess.activity;

import com.dalbeto.callback.RefreshListener;

/**
 * Connects the comment list's refresh callbacks to GSAddCommentActivity. Paging runs through
 * loadComments, and CommentLoadCallback handles its reply.
 */
class CommentCallback implements RefreshListener
{
    final GSAddCommentActivity activity;

    CommentCallback(GSAddCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
    }

    /**
     * Only onLoadMore() reloads comments. onRefresh() does nothing.
     */
    @Override
    public void onLoadMore()
    {
        activity.loadComments();
    }
}
