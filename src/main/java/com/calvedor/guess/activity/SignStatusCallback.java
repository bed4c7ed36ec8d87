/*
 * Loads the sign screen's state. parseCheckIn fills a CountedFlag, and the screen then shows child
 * 0 with its count in pointsText, or child 2 with the parser's message. A network error shows
 * child 1.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.R;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.CountedFlag;

import java.util.Map;

class SignStatusCallback implements RequestListener
{
    final GSSignActivity activity;

    SignStatusCallback(GSSignActivity activity)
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
        CountedFlag countedFlag = new CountedFlag();
        String message = ResponseParser.parseCheckIn(response, countedFlag);
        if (message.equals(""))
        {
            activity.statusSwitcher.showChild(0);
            // Only an already-checked reply changes the background and disables the button; an
            // unchecked one leaves both as they were, so this callback does not re-enable the
            // button.
            if (countedFlag.checked)
            {
                activity.statusLayout.setBackgroundResource(R.drawable.guess_signtomorrow_all_0);
                activity.signButton.setEnabled(false);
            }
            activity.pointsText.setText(JKConvert.toString(countedFlag.count));
        }
        else
        {
            activity.statusSwitcher.showChild(2);
            ToastUtils.showToast(message, 1);
        }
    }
}
