package com.calvedor.guess.activity;

import com.dalbeto.control.ai;
import com.dalbeto.j.e;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

/**
 * Confirms or reverts the salary label. The session summary holds the last label the server
 * accepted.
 */
class SalaryUpdateCallback implements e
{
    final SalarySelectListener outer;
    final int position;

    SalaryUpdateCallback(SalarySelectListener p_outer, int p_position)
    {
        outer = p_outer;
        position = p_position;
    }

    @Override
    public void a(int p_statusCode)
    {
        ai.a("网络异常", 1);
        // On a network failure the label reverts to the last accepted summary.
        outer.outer.activity.salaryText.setText(SessionManager.getInstance().getSummary());
    }

    @Override
    public void a(Map p_headers, String p_response, byte[] p_bytes)
    {
        String message = ResponseParser.parseModifyResult(p_response);
        if (message.equals(""))
        {
            // Only a successful reply stores the new label, so later failures fall back to it.
            SessionManager.getInstance().setSummary(outer.options[position]);
        }
        else
        {
            ai.a(message, 1);
            outer.outer.activity.salaryText.setText(SessionManager.getInstance().getSummary());
        }
    }
}
