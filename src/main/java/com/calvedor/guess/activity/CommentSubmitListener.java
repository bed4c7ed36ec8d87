/*
 * Sends the typed comment for the activity's itemId and shows loadingDialog with a progress
 * message until CommentPostCallback dismisses it.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

class CommentSubmitListener implements View.OnClickListener
{
    final GSAddCommentActivity activity;

    CommentSubmitListener(GSAddCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Empty input only toasts a prompt and sends nothing; any non-empty text, even whitespace
        // alone, is posted.
        if (activity.commentEdit.length() == 0)
        {
            ToastUtils.showToast("请输入评论", 1);
        }
        else
        {
            activity.loadingDialog.setMessage("正在评论中...");
            activity.loadingDialog.show();
            RequestFactory.buildAddShowCommentRequest(new CommentPostCallback(this), activity.itemId, activity.commentEdit.getText().toString());
        }
    }
}
