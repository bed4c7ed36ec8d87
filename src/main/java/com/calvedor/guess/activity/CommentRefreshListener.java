/*
 * Click handler that makes GSAddCommentActivity reload its comments through refreshComments, the
 * same call an accepted comment post makes.
 */
package com.calvedor.guess.activity;

import android.view.View;

class CommentRefreshListener implements View.OnClickListener
{
    final GSAddCommentActivity activity;

    CommentRefreshListener(GSAddCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.refreshComments();
    }
}
