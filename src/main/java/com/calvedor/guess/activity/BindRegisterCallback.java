/*
 * Handles the register-and-bind reply. If the login parser accepts it, the bind screen finishes
 * with RESULT_OK. A parser error shows the message as a toast and a network error shows a toast.
 * The activity's dialog is dismissed in every case.
 */
package com.calvedor.guess.activity;

import android.app.Activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

class BindRegisterCallback implements RequestListener {

    final BindRegisterListener parent;

    BindRegisterCallback(BindRegisterListener parent){
        this.parent=parent;
    }

    @Override
    public void onError(int p1)
    {
        ToastUtils.showToast("网络异常",1);
        parent.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map p1, String p2, byte[] p3)
    {
        // The reply is checked with the login-submit parser, and an empty string counts as
        // success.
        String error= ResponseParser.parseLoginSubmit(p2);
        if (error.equals(""))
        {
            parent.activity.setResult(Activity.RESULT_OK);
            parent.activity.finish();
        }
        else
        {
            ToastUtils.showToast(error,1);
        }
        parent.activity.dismissDialog();
    }
}
