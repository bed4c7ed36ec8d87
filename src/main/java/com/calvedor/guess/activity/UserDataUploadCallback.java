package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.UploadListener;
import com.calvedor.guess.api.ResponseParser;

import org.apache.http.Header;

class UserDataUploadCallback implements UploadListener
{
    final GSUserDataActivity activity;

    UserDataUploadCallback(GSUserDataActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onResult(int p_position)
    {
        // Codes 0 and -5 leave the dialog open and show nothing. Every other code shows the
        // message and dismisses it.
        if (p_position != 0 && p_position != -5)
        {
            ToastUtils.showToast("网络异常", 1);
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onProgress(int p_current, int p_total)
    {
    }

    @Override
    public void onSuccess(Header[] p_headers, String p_response, Header[] p_headers1, byte[] p_bytes)
    {
        String message = ResponseParser.parseShareSuccess(p_response);
        // A parser message is shown, but the dialog is dismissed either way.
        if (!message.equals(""))
        {
            ToastUtils.showToast(message, 1);
        }
        activity.loadingDialog.dismiss();
    }
}
