package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.http.HttpCallback;
import com.calvedor.guess.api.ResponseParser;

class AddressDeleteCallback implements HttpCallback {

    final AddressDeleteConfirmListener parent;

    AddressDeleteCallback(AddressDeleteConfirmListener parent){
        this.parent=parent;
    }

    @Override
    public void onError(int p1)
    {
        ToastUtils.showToast("网络异常",1);
    }

    @Override
    public void onResponse(Map p1, String p2, byte[] p3)
    {
        String error= ResponseParser.checkAddAddress(p2);
        if (error.equals(""))
        {
            parent.parent.parent.activity.loadAddressList();
        }
        else
        {
            ToastUtils.showToast(error,1);
        }
    }
}
