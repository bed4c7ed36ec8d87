package com.calvedor.guess.activity;

import com.dalbeto.control.ai;
import com.dalbeto.j.f;
import com.calvedor.guess.api.ResponseParser;

import org.apache.http.Header;

class UserDataUploadCallback implements f
{
    final GSUserDataActivity activity;

    UserDataUploadCallback(GSUserDataActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void a(int p_position)
    {
        // Codes 0 and -5 leave the dialog open and show nothing. Every other code shows the
        // message and dismisses it.
        if (p_position != 0 && p_position != -5)
        {
            ai.a("网络异常", 1);
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void a(int p_current, int p_total)
    {
    }

    @Override
    public void a(Header[] p_headers, String p_response, Header[] p_headers1, byte[] p_bytes)
    {
        String message = ResponseParser.parseAvatarResult(p_response);
        // A parser message is shown, but the dialog is dismissed either way.
        if (!message.equals(""))
        {
            ai.a(message, 1);
        }
        activity.progressDialog.dismiss();
    }
}
