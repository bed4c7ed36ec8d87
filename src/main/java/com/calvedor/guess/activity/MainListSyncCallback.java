package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.HttpCallback;
import com.calvedor.guess.bean.ListInfo;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

class MainListSyncCallback implements HttpCallback {
    final GSMainActivity activity;
    // 0 = first load, 1 = pull to refresh, 2 = load more
    final int mode;

    MainListSyncCallback(GSMainActivity aThis, int i) {
        this.activity = aThis;
        mode = i;
    }

    @Override
    public void onFailure(int responseCode) {
        if (mode == 0) {
            activity.systemSwitcher.setState(1);
        } else if (mode == 1) {
            ToastUtils.showToast("", 1);
            activity.systemRefresh.finishRefresh();
        } else if (mode == 2) {
            ToastUtils.showToast("", 1);
            activity.systemShareList.setLoadMoreEnd(false, false);
        }
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        ArrayList items = new ArrayList();
        String resultMessage = ResponseParser.parseProductList(strInfo, items, new ListInfo());

        if (resultMessage.equals("")) {
            activity.systemPage = activity.systemPage + 1;
            if (mode == 0 || mode == 1) {
                activity.systemData.clear();
                activity.systemData.addAll(items);
                activity.systemAdapter.notifyDataSetChanged();
                if (activity.systemData.size() == 0) {
                    activity.systemSwitcher.setState(2);
                } else {
                    activity.systemSwitcher.setState(0);
                }
                if (mode == 1) {
                    activity.systemRefresh.finishRefresh();
                }
            } else {
                activity.systemData.addAll(items);
                activity.systemAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(resultMessage, 1);
            activity.systemSwitcher.setState(2);
        }

        if (mode == 0 || mode == 1) {
            if (items.size() < 10) {
                activity.systemShareList.setLoadMoreEnd(true, false);
            } else {
                activity.systemShareList.setLoadMoreEnd(false, false);
            }
        } else if (mode == 2) {
            if (items.size() < 10) {
                activity.systemShareList.setLoadMoreEnd(true, true);
            } else {
                activity.systemShareList.setLoadMoreEnd(false, false);
            }
        }
    }
}
