/*
 * Handles record-list responses for GSMyRecordActivity in the same way as the guess list, but
 * parses with parseSimpleGoods. Results go into a temporary list first, then mode 0 replaces the
 * shared items and picks a status child, and mode 2 appends to them. Only an empty returned
 * message counts as success, and only then is the page counter advanced.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

class MyRecordListCallback implements RequestListener {
    final GSMyRecordActivity activity;
    // 0: first load, 2: load more
    final int mode;

    MyRecordListCallback(GSMyRecordActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }


    @Override
    public void onError(int i) {
        // A request error in mode 0 shows status child 1. In mode 2 it toasts and resets the list
        // control with (false,false).
        if(mode==0){
            activity.statusSwitcher.showChild(1);
        }else {
            if(mode==2){
                ToastUtils.showToast("", 1);
                activity.goodList.setRefreshing(false,false);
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

                // A successful first load with no items shows child 2, the same child used for a
                // parse message.
                if(activity.items.size()==0){
                    activity.statusSwitcher.showChild(2);
                }else{
                    activity.statusSwitcher.showChild(0);
                }
            }else{
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();
            }
        }
        else{
            ToastUtils.showToast(msg,1);
            if (mode==0) {
                activity.statusSwitcher.showChild(2);
            }
        }

        if (mode==0) {
            // After a first load, setRefreshing(true,false) is called only when fewer than 10
            // items arrived, for example 3.
            if(items.size()<10){
                activity.goodList.setRefreshing(true,false);
            }
        }else{
            if (mode==2){
                // Load more passes (true,true) for a successful page shorter than 10 items.
                // Otherwise it passes (false,false).
                if(items.size()<10 && msg.equals("")){
                    activity.goodList.setRefreshing(true,true);
                }else {
                    activity.goodList.setRefreshing(false,false);
                }
            }
        }
    }
}
