package com.calvedor.guess.activity;

import android.app.Activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.http.HttpCallback;
import com.calvedor.guess.api.ResponseParser;

class BindRegisterCallback implements HttpCallback {

    final BindRegisterListener parent;

    BindRegisterCallback(BindRegisterListener parent){
        this.parent=parent;
    }

    @Override
    public void onError(int p1)
    {
        ToastUtils.showToast("网络异常",1);
        parent.activity.dismissProgress();
    }

    @Override
    public void onResponse(Map p1, String p2, byte[] p3)
    {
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
        parent.activity.dismissProgress();
    }
}
