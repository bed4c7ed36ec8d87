package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.HttpCallback;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

class MyRecordListCallback implements HttpCallback {
    final GSMyRecordActivity activity;
    // 0: first load, 2: load more
    final int mode;

    MyRecordListCallback(GSMyRecordActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }


    @Override
    public void onFailure(int i) {
        if(mode==0){
            activity.statusSwitcher.setState(1);
        }else {
            if(mode==2){
                ToastUtils.showToast("", 1);
                activity.goodList.finishLoading(false,false);
            }
        }
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {
        ArrayList items=new ArrayList();
        String msg= ResponseParser.parseSimpleGoods(s,items);
        if(msg.equals("")){
            activity.page++;

            if (mode==0) {
                activity.items.clear();
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();

                if(activity.items.size()==0){
                    activity.statusSwitcher.setState(2);
                }else{
                    activity.statusSwitcher.setState(0);
                }
            }else{
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();
            }
        }
        else{
            ToastUtils.showToast(msg,1);
            activity.statusSwitcher.setState(2);
        }

        if (mode==0) {
            if(items.size()<10){
                activity.goodList.finishLoading(true,false);
            }
        }else{
            if (mode==2){
                if(items.size()<10){
                    activity.goodList.finishLoading(true,true);
                }else {
                    activity.goodList.finishLoading(false,false);
                }
            }
        }
    }
}
