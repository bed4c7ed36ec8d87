package com.calvedor.guess.activity;

import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

/**
 * Fills the comment screen from one comment-detail reply and sets the list footer from the page
 * size.
 */
class CommentLoadCallback implements RequestListener
{
    final GSAddCommentActivity activity;

    CommentLoadCallback(GSAddCommentActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onError(int p_statusCode)
    {
        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map p_headers, String p_response, byte[] p_bytes)
    {
        // The old comments are cleared before parsing. After an error the list stays empty unless
        // the parser added some, so the footer check below treats that as the last page.
        activity.commentDetail.comments.clear();
        String message = ResponseParser.parseCommentDetail(p_response, activity.commentDetail);
        if (message.equals(""))
        {
            // loadedPages counts successful loads only.
            activity.loadedPages++;
            // The list is replaced, not appended, so it shows only this reply's comments.
            activity.commentList.clear();
            activity.commentList.addAll(activity.commentDetail.comments);
            activity.avatarView.setImageHttp(activity.commentDetail.avatarUrl);
            activity.nameText.setText(activity.commentDetail.nickName + "(" + activity.commentDetail.userLevel + ")");
            activity.timeText.setText(DateFormatter.format(false, activity.commentDetail.timestamp));
            activity.contentText.setText(activity.commentDetail.content);
            activity.likeText.setText("羡慕嫉妒恨吧(" + activity.commentDetail.likeCount + ")");
            activity.commentCountText.setText("评论(" + activity.commentDetail.commentCount + ")");
            activity.adapter.notifyDataSetChanged();
            // There are exactly nine image slots, so imageViews needs at least nine entries.
            // Images past the ninth are not shown.
            for (int i = 0; i < 9; i++)
            {
                if (i < activity.commentDetail.images.size())
                {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    activity.imageViews.get(i).setVisibility(0);
                    activity.imageViews.get(i).setImageHttp(RequestFactory.getBaseUrl() + activity.commentDetail.images.get(i));
                }
                else
                {
                    activity.imageViews.get(i).setVisibility(8);
                }
            }
            // The more-images view appears from six images up: five images hide it, six show it.
            if (activity.commentDetail.images.size() < 6)
            {
                activity.moreImagesView.setVisibility(8);
            }
            else
            {
                activity.moreImagesView.setVisibility(0);
            }
            // With no images the whole container is hidden.
            if (activity.commentDetail.images.size() < 1)
            {
                activity.imageContainer.setVisibility(8);
            }
            else
            {
                activity.imageContainer.setVisibility(0);
            }
            // Every action child is set each time, so a load that is not liked re-enables views an
            // earlier load disabled.
            if (activity.commentDetail.liked)
            {
                for (int i = 0; i < activity.actionLayout.getChildCount(); i++)
                {
                    activity.actionLayout.getChildAt(i).setEnabled(false);
                }
            }
            else
            {
                for (int i = 0; i < activity.actionLayout.getChildCount(); i++)
                {
                    activity.actionLayout.getChildAt(i).setEnabled(true);
                }
            }
            // The keyboard reopens only when the input has focus and keyboardPending is set.
            if (activity.commentInput.hasFocus() && activity.keyboardPending)
            {
                JKSystem.OpenKeyboard(activity.commentInput);
            }
            activity.statusSwitcher.showChild(0);
        }
        else
        {
            activity.statusSwitcher.showChild(2);
            ToastUtils.showToast(message, 1);
        }
        // a page of fewer than 10 comments is the last one
        if (activity.commentDetail.comments.size() < 10)
        {
            activity.listFooter.a(true, false);
        }
        else
        {
            activity.listFooter.a(false, false);
        }
    }
}
