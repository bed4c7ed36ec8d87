/*
 * Handles the reply to a comment post from CommentSubmitListener, which showed loadingDialog
 * before sending. Each outcome dismisses that dialog. An accepted post reloads through
 * refreshComments, empties the input and closes the keyboard; a rejected one keeps the typed text
 * and toasts checkResult's message.
 */
package com.calvedor.guess.activity;

import com.dalbeto.config.JKSystem;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class CommentPostCallback implements RequestListener
{
    final CommentSubmitListener holder;

    CommentPostCallback(CommentSubmitListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onError(int statusCode)
    {
        ToastUtils.showToast("网络异常", 1);
        holder.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map headers, String response, byte[] bytes)
    {
        String message = ResponseParser.checkResult(response);
        if (message.equals(""))
        {
            holder.activity.refreshComments();
            holder.activity.commentEdit.setText("");
            JKSystem.CloseKeyboard(holder.activity.commentEdit);
            holder.activity.loadingDialog.dismiss();
        }
        else
        {
            ToastUtils.showToast(message, 1);
            holder.activity.loadingDialog.dismiss();
        }
    }
}
