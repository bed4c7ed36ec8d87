/*
 * Reports the result of an upload from the user data screen, which is showing loadingDialog. A
 * result code other than 0 or -5 ends the upload with a network-error toast.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.UploadListener;
import com.calvedor.guess.api.ResponseParser;

import org.apache.http.Header;

class UserDataUploadCallback implements UploadListener
{
    final GSUserDataActivity activity;

    UserDataUploadCallback(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(int code)
    {
        // With 0 or -5 the dialog stays open here and is left for onSuccess to dismiss.
        if (code != 0 && code != -5)
        {
            ToastUtils.showToast("网络异常", 1);
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onProgress(int sent, int total)
    {
    }

    @Override
    public void onSuccess(Header[] headers, String body, Header[] cookies, byte[] bytes)
    {
        String message = ResponseParser.parseShareSuccess(body);
        if (!message.equals(""))
        {
            ToastUtils.showToast(message, 1);
        }
        // Dismissed whether or not the body carried a message.
        activity.loadingDialog.dismiss();
    }
}
