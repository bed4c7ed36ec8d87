/*
 * Settles a gender change sent by GenderSelectListener, which has already put the new label on
 * sexText. On success the one-based choice is saved with setLevel. On a network error or a
 * non-empty parsed message, the label is rebuilt from getLevel, which still holds the last
 * accepted choice.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

class GenderUpdateCallback implements RequestListener
{
    final GenderSelectListener outer;
    final int position;

    GenderUpdateCallback(GenderSelectListener outer, int position)
    {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onError(int statusCode)
    {
        ToastUtils.showToast("网络异常", 1);
        // On failure the label is rebuilt from the stored level: 1 and 2 give the two labels, and
        // any other value clears the text.
        if (SessionManager.getInstance().getLevel() == 1)
        {
            outer.holder.activity.sexText.setText("男");
        }
        else if (SessionManager.getInstance().getLevel() == 2)
        {
            outer.holder.activity.sexText.setText("女");
        }
        else
        {
            outer.holder.activity.sexText.setText("");
        }
    }

    @Override
    public void onSuccess(Map headers, String response, byte[] bytes)
    {
        String message = ResponseParser.parseGuessSuccess(response);
        if (message.equals(""))
        {
            // E.g. position 1 (the second label) stores 2, which the failure branches map back to
            // that same label.
            SessionManager.getInstance().setLevel(position + 1);
        }
        else
        {
            ToastUtils.showToast(message, 1);
            // Uses the same mapping as onError, so both failure paths show the same label for a
            // given stored level.
            if (SessionManager.getInstance().getLevel() == 1)
            {
                outer.holder.activity.sexText.setText("男");
            }
            else if (SessionManager.getInstance().getLevel() == 2)
            {
                outer.holder.activity.sexText.setText("女");
            }
            else
            {
                outer.holder.activity.sexText.setText("");
            }
        }
    }
}
