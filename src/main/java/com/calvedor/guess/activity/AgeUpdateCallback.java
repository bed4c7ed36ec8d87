/*
 * Settles an age change sent by AgeSelectListener, which has already shown the picked label in
 * ageText. On success the label is saved through setTitle. On a network error or a non-empty
 * parsed message, ageText is put back to getTitle, undoing the early label.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

class AgeUpdateCallback implements RequestListener
{
    final AgeSelectListener outer;
    final int position;

    AgeUpdateCallback(AgeSelectListener outer, int position)
    {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onError(int statusCode)
    {
        ToastUtils.showToast("网络异常", 1);
        outer.outer.activity.ageText.setText(SessionManager.getInstance().getTitle());
    }

    @Override
    public void onSuccess(Map headers, String response, byte[] bytes)
    {
        String message = ResponseParser.parseGuessSuccess(response);
        if (message.equals(""))
        {
            // The label is stored only once the server accepts it, so both failure paths restore
            // the last accepted label.
            SessionManager.getInstance().setTitle(outer.options[position]);
        }
        else
        {
            ToastUtils.showToast(message, 1);
            outer.outer.activity.ageText.setText(SessionManager.getInstance().getTitle());
        }
    }
}
