/*
 * Handles the server reply for one page of the main activity's system list. It uses the same mode
 * rules as the custom list but updates the system fields. The reply is parsed with a throwaway
 * ListInfo, so no time or prize text is touched. A successful parse advances systemPage. Mode 0 or
 * 1 replaces systemData and mode 2 appends to it. Errors and parse failures change only the
 * switcher, the refresh header and the list flags.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.bean.ListInfo;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

class MainListSyncCallback implements RequestListener {
    final GSMainActivity activity;
    // 0 = first load, 1 = pull to refresh, 2 = load more
    final int mode;

    MainListSyncCallback(GSMainActivity aThis, int i) {
        this.activity = aThis;
        mode = i;
    }

    @Override
    public void onError(int responseCode) {
        if (mode == 0) {
            // Only a first-load error shows switcher child 1. The other modes keep the list that
            // is already shown.
            activity.systemSwitcher.showChild(1);
        } else if (mode == 1) {
            ToastUtils.showToast("", 1);
            activity.systemRefresh.stopRefresh();
        } else if (mode == 2) {
            ToastUtils.showToast("", 1);
            activity.systemShareList.setRefreshing(false, false);
        }
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        ArrayList items = new ArrayList();
        // An empty string back from the parser means success; anything else is shown as a toast.
        String resultMessage = ResponseParser.parseRankList(strInfo, items, new ListInfo());

        if (resultMessage.equals("")) {
            // The page moves forward only on success, so a failed page stays unchanged.
            activity.systemPage = activity.systemPage + 1;
            if (mode == 0 || mode == 1) {
                activity.systemData.clear();
                activity.systemData.addAll(items);
                activity.systemAdapter.notifyDataSetChanged();
                // Child 2 marks an empty result after replacing the data, and child 0 marks the
                // list with entries.
                if (activity.systemData.size() == 0) {
                    activity.systemSwitcher.showChild(2);
                } else {
                    activity.systemSwitcher.showChild(0);
                }
                if (mode == 1) {
                    activity.systemRefresh.stopRefresh();
                }
            } else {
                activity.systemData.addAll(items);
                activity.systemAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(resultMessage, 1);
            if (mode == 0) {
                activity.systemSwitcher.showChild(2);
            } else if (mode == 1) {
                activity.systemRefresh.stopRefresh();
            }
        }

        if (mode == 0 || mode == 1) {
            // With 4 items on a first load the flags become (true, false), and with 10 or more
            // they become (false, false). On load more, (true, true) is set only for a parsed page
            // of fewer than 10 items.
            if (items.size() < 10) {
                activity.systemShareList.setRefreshing(true, false);
            } else {
                activity.systemShareList.setRefreshing(false, false);
            }
        } else if (mode == 2) {
            if (items.size() < 10 && resultMessage.equals("")) {
                activity.systemShareList.setRefreshing(true, true);
            } else {
                activity.systemShareList.setRefreshing(false, false);
            }
        }
    }
}
