package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

/**
 * Handles the user info reply. Success passes 0 to statusSwitcher, a parser message passes 2 and
 * is shown, and a network failure passes 1.
 */
class UserDataUpdateCallback implements RequestListener
{
    final GSUserDataActivity activity;

    UserDataUpdateCallback(GSUserDataActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onError(int p_statusCode)
    {
        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map p_headers, String p_response, byte[] p_bytes)
    {
        String message = ResponseParser.parseLotteryRanges(p_response);
        if (message.equals(""))
        {
            activity.statusSwitcher.showChild(0);
        }
        else
        {
            activity.statusSwitcher.showChild(2);
            ToastUtils.showToast(message, 1);
        }
    }
}
