/*
 * Handles the reply to a comment page request from GSAddCommentActivity. A network failure only
 * shows a toast. A reply is parsed into a fresh local list, appended to the activity's comments,
 * and then used to set the list view's refresh state.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * GSAddCommentActivity评论回调
 */
class AddCommentCallback implements RequestListener {
    final GSAddCommentActivity activity;

    AddCommentCallback(GSAddCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        ToastUtils.showToast("网络异常", 1);
    }

    @Override
    public void onSuccess(Map map, String str, byte[] bytes) {
        ArrayList comments = new ArrayList();
        String errorMsg = ResponseParser.parseCommentList(str, comments);
        // An empty error string from the parser means success, and only then does the page counter
        // move, so a failed page leaves the counter where it was.
        if (errorMsg.equals("")) {
            activity.page += 1;
            activity.comments.addAll(comments);
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(errorMsg, 1);
        }
        // 不足10条时视为已加载完
        if (comments.size() < 10) {
            activity.listView.setRefreshing(true, true);
            return;
        } else {
            activity.listView.setRefreshing(false, false);
            return;
        }
    }
}
