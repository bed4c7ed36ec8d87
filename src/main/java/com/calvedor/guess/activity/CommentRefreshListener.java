package com.calvedor.guess.activity;

import android.view.View;

/**
 * Clicking reloads the comment screen through refreshComments.
 */
class CommentRefreshListener implements View.OnClickListener
{
    final GSAddCommentActivity activity;

    CommentRefreshListener(GSAddCommentActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onClick(View p_view)
    {
        activity.refreshComments();
    }
}
