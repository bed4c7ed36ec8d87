package com.calvedor.guess.activity;

import com.dalbeto.control.ai;
import com.dalbeto.j.e;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

/**
 * Handles the user info reply. Success passes 0 to statusSwitcher, a parser message passes 2 and
 * is shown, and a network failure passes 1.
 */
class UserDataUpdateCallback implements e
{
    final GSUserDataActivity activity;

    UserDataUpdateCallback(GSUserDataActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void a(int p_statusCode)
    {
        activity.statusSwitcher.a(1);
    }

    @Override
    public void a(Map p_headers, String p_response, byte[] p_bytes)
    {
        String message = ResponseParser.parseUserInfo(p_response);
        if (message.equals(""))
        {
            activity.statusSwitcher.a(0);
        }
        else
        {
            activity.statusSwitcher.a(2);
            ai.a(message, 1);
        }
    }
}
