package com.calvedor.guess.activity;

import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.HttpCallback;
import com.calvedor.guess.bean.ListInfo;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

class MainListLoadCallback implements HttpCallback {
    final GSMainActivity activity;
    // 0 = first load, 1 = pull to refresh, 2 = load more
    final int mode;

    MainListLoadCallback(GSMainActivity aThis, int i) {
        this.activity = aThis;
        mode = i;
    }

    @Override
    public void onFailure(int responseCode) {
        if (mode == 0) {
            activity.customSwitcher.setState(1);
        } else if (mode == 1) {
            ToastUtils.showToast("", 1);
            activity.customRefresh.finishRefresh();
        } else if (mode == 2) {
            ToastUtils.showToast("", 1);
            activity.customShareList.setLoadMoreEnd(false, false);
        }
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        ArrayList items = new ArrayList();
        ListInfo moreInfo = new ListInfo();
        String resultMessage = ResponseParser.parseProductList(strInfo, items, moreInfo);

        if (resultMessage.equals("")) {
            activity.customPage = activity.customPage + 1;
            if (mode == 0 || mode == 1) {
                activity.customData.clear();
                activity.customData.addAll(items);
                activity.customAdapter.notifyDataSetChanged();
                String serverTime = DateFormatter.format(false, moreInfo.time);
                activity.timeText.setText(serverTime.substring(0, serverTime.lastIndexOf(":")));
                activity.prizeInfoText.setText(JKConvert.toString(moreInfo.prize));
                if (activity.customData.size() == 0) {
                    activity.customSwitcher.setState(2);
                } else {
                    activity.customSwitcher.setState(0);
                }
                if (mode == 1) {
                    activity.customRefresh.finishRefresh();
                }
            } else {
                activity.customData.addAll(items);
                activity.customAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(resultMessage, 1);
            activity.customSwitcher.setState(2);
        }

        if (mode == 0 || mode == 1) {
            if (items.size() < 10) {
                activity.customShareList.setLoadMoreEnd(true, false);
            } else {
                activity.customShareList.setLoadMoreEnd(false, false);
            }
        } else if (mode == 2) {
            if (items.size() < 10) {
                activity.customShareList.setLoadMoreEnd(true, true);
            } else {
                activity.customShareList.setLoadMoreEnd(false, false);
            }
        }
    }
}
