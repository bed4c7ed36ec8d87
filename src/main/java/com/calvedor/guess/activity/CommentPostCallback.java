package com.calvedor.guess.activity;

import com.dalbeto.config.JKSystem;
import com.dalbeto.control.ai;
import com.dalbeto.j.e;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

/**
 * Handles the reply to a posted comment. The progress dialog is dismissed on every path.
 */
class CommentPostCallback implements e
{
    final CommentSubmitListener holder;

    CommentPostCallback(CommentSubmitListener p_holder)
    {
        holder = p_holder;
    }

    @Override
    public void a(int p_statusCode)
    {
        ai.a("网络异常", 1);
        holder.activity.progressDialog.dismiss();
    }

    @Override
    public void a(Map p_headers, String p_response, byte[] p_bytes)
    {
        String message = ResponseParser.parseAddCommentResult(p_response);
        if (message.equals(""))
        {
            // A successful post reloads the comments, then clears the input and closes the
            // keyboard.
            holder.activity.refreshComments();
            holder.activity.commentInput.setText("");
            JKSystem.CloseKeyboard(holder.activity.commentInput);
            holder.activity.progressDialog.dismiss();
        }
        else
        {
            // On a rejected post the input is kept, so the text can be sent again.
            ai.a(message, 1);
            holder.activity.progressDialog.dismiss();
        }
    }
}
