package com.calvedor.guess.activity;

import com.dalbeto.j.d;

class CommentCallback implements d
{
    final GSAddCommentActivity activity;

    CommentCallback(GSAddCommentActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void a()
    {
    }

    /**
     * Only b() reloads comments. a() does nothing.
     */
    @Override
    public void b()
    {
        activity.loadComments();
    }
}
