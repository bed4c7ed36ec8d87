package com.calvedor.guess.activity;

import com.dalbeto.control.ai;
import com.dalbeto.j.e;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

/**
 * Confirms or reverts the age label. The session title holds the last label the server accepted.
 */
class AgeUpdateCallback implements e
{
    final AgeSelectListener outer;
    final int position;

    AgeUpdateCallback(AgeSelectListener p_outer, int p_position)
    {
        outer = p_outer;
        position = p_position;
    }

    @Override
    public void a(int p_statusCode)
    {
        ai.a("网络异常", 1);
        // On a network failure the label reverts to the last accepted title.
        outer.outer.activity.ageText.setText(SessionManager.getInstance().getTitle());
    }

    @Override
    public void a(Map p_headers, String p_response, byte[] p_bytes)
    {
        String message = ResponseParser.parseModifyResult(p_response);
        if (message.equals(""))
        {
            // Only a successful reply stores the new label, so later failures fall back to it.
            SessionManager.getInstance().setTitle(outer.options[position]);
        }
        else
        {
            ai.a(message, 1);
            outer.outer.activity.ageText.setText(SessionManager.getInstance().getTitle());
        }
    }
}
