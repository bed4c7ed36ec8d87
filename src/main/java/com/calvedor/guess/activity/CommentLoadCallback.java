/*
 * Applies one page of comment detail to GSAddCommentActivity. The reply is parsed into guessItem,
 * whose comments replace the adapter's comments list. The header, name, time, text, counters, up
 * to nine images and the praise buttons are then filled from it. A network error, a parse failure
 * and a success show status child 1, 2 and 0. After every reply that reaches onSuccess, the list's
 * refreshing state is set from the number of comments received.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class CommentLoadCallback implements RequestListener
{
    final GSAddCommentActivity activity;

    CommentLoadCallback(GSAddCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode)
    {
        // A network error only switches the status view and leaves the list's refreshing state as
        // it was.
        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map headers, String response, byte[] bytes)
    {
        // Cleared before parsing so the list holds just this reply's comments; the page-size check
        // at the end reads it even when parsing fails.
        activity.guessItem.comments.clear();
        String message = ResponseParser.parseCommentDetail(response, activity.guessItem);
        if (message.equals(""))
        {
            // page counts successful loads only.
            activity.page++;
            // The adapter's list is replaced, not appended to, so it shows the latest page's
            // comments and nothing from earlier loads.
            activity.comments.clear();
            activity.comments.addAll(activity.guessItem.comments);
            activity.headerView.setImageHttp(activity.guessItem.headImage);
            // The real name is used when non-empty and the login name otherwise, e.g. realName ""
            // with loginName "abc" and txt "x" gives "abc(x)".
            activity.nickNameView.setText((activity.guessItem.realName.equals("") ? activity.guessItem.loginName : activity.guessItem.realName) + "(" + activity.guessItem.txt + ")");
            activity.timeView.setText(DateFormatter.format(false, activity.guessItem.createDate));
            activity.contentView.setText(activity.guessItem.content);
            activity.awesomeNumView.setText("羡慕嫉妒恨吧(" + activity.guessItem.priseNum + ")");
            activity.commentNumView.setText("评论(" + activity.guessItem.commentNum + ")");
            activity.adapter.notifyDataSetChanged();
            // There are exactly nine image slots, so shareImages needs at least nine entries.
            // Images past the ninth are not shown.
            for (int i = 0; i < 9; i++)
            {
                if (i < activity.guessItem.images.size())
                {
                    ((JKImageView) activity.shareImages.get(i)).setVisibility(View.VISIBLE);
                    ((JKImageView) activity.shareImages.get(i)).setImageHttp(RequestFactory.getBaseUrl() + activity.guessItem.images.get(i));
                }
                else
                {
                    ((JKImageView) activity.shareImages.get(i)).setVisibility(View.GONE);
                }
            }
            // The second image row shows for six or more images and the first for one or more,
            // e.g. four images make slots 0 to 3 visible, show imageList1 and hide imageList2.
            if (activity.guessItem.images.size() < 6)
            {
                activity.imageList2.setVisibility(View.GONE);
            }
            else
            {
                activity.imageList2.setVisibility(View.VISIBLE);
            }
            if (activity.guessItem.images.size() < 1)
            {
                activity.imageList1.setVisibility(View.GONE);
            }
            else
            {
                activity.imageList1.setVisibility(View.VISIBLE);
            }
            // Every child of awesomeLayout is set in both branches, so the praise buttons follow
            // the latest reply whichever way it went.
            if (activity.guessItem.isPrised)
            {
                for (int i = 0; i < activity.awesomeLayout.getChildCount(); i++)
                {
                    activity.awesomeLayout.getChildAt(i).setEnabled(false);
                }
            }
            else
            {
                for (int i = 0; i < activity.awesomeLayout.getChildCount(); i++)
                {
                    activity.awesomeLayout.getChildAt(i).setEnabled(true);
                }
            }
            // The keyboard reopens only when the input has focus and showKeyboard is set.
            if (activity.commentEdit.hasFocus() && activity.showKeyboard)
            {
                JKSystem.OpenKeyboard(activity.commentEdit);
            }
            // Child 0 is shown only after every view has been filled.
            activity.statusSwitcher.showChild(0);
        }
        else
        {
            // On failure the views from the previous load stay in place while child 2 and the
            // parser's message are shown.
            activity.statusSwitcher.showChild(2);
            ToastUtils.showToast(message, 1);
        }
        // a page of fewer than 10 comments is the last one
        if (activity.guessItem.comments.size() < 10)
        {
            // E.g. a reply with 7 comments takes this branch, while 10 or more take the one below.
            activity.listView.setRefreshing(true, false);
        }
        else
        {
            activity.listView.setRefreshing(false, false);
        }
    }
}
