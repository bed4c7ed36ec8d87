/*
 * Switches the user data screen's status view after its load request. It shows child 0 when
 * parseLotteryRanges returns an empty message, child 2 plus a toast when it returns text, and
 * child 1 on a network error.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class UserDataUpdateCallback implements RequestListener
{
    final GSUserDataActivity activity;

    UserDataUpdateCallback(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode)
    {
        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map headers, String response, byte[] bytes)
    {
        String message = ResponseParser.parseLotteryRanges(response);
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
