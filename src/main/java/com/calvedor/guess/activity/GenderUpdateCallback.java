package com.calvedor.guess.activity;

import com.dalbeto.control.ai;
import com.dalbeto.j.e;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

/**
 * Confirms or reverts a gender change that is already on screen. position is the dialog index of
 * the choice.
 */
class GenderUpdateCallback implements e
{
    final GenderSelectListener outer;
    final int position;

    GenderUpdateCallback(GenderSelectListener p_outer, int p_position)
    {
        outer = p_outer;
        position = p_position;
    }

    @Override
    public void a(int p_statusCode)
    {
        ai.a("网络异常", 1);
        // On failure the label is rebuilt from the stored level: 0 and 1 give the two labels, and
        // any other value clears the text.
        if (SessionManager.getInstance().getLevel() == 0)
        {
            outer.holder.activity.sexText.setText("男");
        }
        else if (SessionManager.getInstance().getLevel() == 1)
        {
            outer.holder.activity.sexText.setText("女");
        }
        else
        {
            outer.holder.activity.sexText.setText("");
        }
    }

    @Override
    public void a(Map p_headers, String p_response, byte[] p_bytes)
    {
        String message = ResponseParser.parseModifyResult(p_response);
        if (message.equals(""))
        {
            // The value is stored one-based to match what the request sent, so index 0 stores 1
            // and index 1 stores 2.
            SessionManager.getInstance().setLevel(position + 1);
        }
        else
        {
            ai.a(message, 1);
            // A rejected change restores the label the same way as a network failure.
            if (SessionManager.getInstance().getLevel() == 0)
            {
                outer.holder.activity.sexText.setText("男");
            }
            else if (SessionManager.getInstance().getLevel() == 1)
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
