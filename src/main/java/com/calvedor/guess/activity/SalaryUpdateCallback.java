/*
 * Settles a salary change sent by SalarySelectListener, which has already shown the picked label
 * in salaryText. On success the label is saved through setSummary. On a network error or a
 * non-empty parsed message, salaryText is put back to getSummary, undoing the early label.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

class SalaryUpdateCallback implements RequestListener
{
    final SalarySelectListener outer;
    final int position;

    SalaryUpdateCallback(SalarySelectListener outer, int position)
    {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onError(int statusCode)
    {
        ToastUtils.showToast("网络异常", 1);
        outer.outer.activity.salaryText.setText(SessionManager.getInstance().getSummary());
    }

    @Override
    public void onSuccess(Map headers, String response, byte[] bytes)
    {
        String message = ResponseParser.parseGuessSuccess(response);
        if (message.equals(""))
        {
            // The label is stored only once the server accepts it, so both failure paths restore
            // the last accepted label.
            SessionManager.getInstance().setSummary(outer.options[position]);
        }
        else
        {
            ToastUtils.showToast(message, 1);
            outer.outer.activity.salaryText.setText(SessionManager.getInstance().getSummary());
        }
    }
}
