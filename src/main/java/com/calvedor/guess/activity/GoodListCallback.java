/*
 * Handles the response of a full-collect list request for the main activity, with one instance per
 * request carrying its mode. On success it parses the award list into a temporary list, advances
 * the shared page counter, and replaces or extends the activity's list before notifying the
 * adapter. It then sets the list's refreshing state from the count of parsed items; errors only
 * update the status view, refresh indicator or toast according to the mode.
 */
package com.calvedor.guess.activity;

import com.dalbeto.listener.RequestListener;
import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.bean.FullCollectItem;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GoodListCallback implements RequestListener {
    final GSMainActivity activity;
    // 0: first load, 1: pull to refresh, 2: load more
    final int mode;

    GoodListCallback(GSMainActivity a, int m) {
        this.activity = a;
        this.mode = m;
    }

    @Override
    public void onError(int type) {
        // A network error on first load shows switcher child 1; refresh and load-more keep the
        // current content.
        if (mode == 0) {
            activity.fullStatusSwitcher.showChild(1);
        } else if (mode == 1) {
            ToastUtils.showToast("网络异常", 1);
            activity.fullRefresh.stopRefresh();
        } else if (mode == 2) {
            ToastUtils.showToast("网络异常", 1);
            activity.fullCollectList.setRefreshing(false, false);
        }
    }

    @Override
    public void onSuccess(Map header, String response, byte[] data) {
        ArrayList<FullCollectItem> temp = new ArrayList<>();
        String msg = ResponseParser.parseAwardList(response, temp);
        if (msg.equals("")) {
            // The page counter advances on every successful parse, in all three modes.
            activity.page++;

            if (mode == 0 || mode == 1) {
                activity.fullList.clear();
                activity.fullList.addAll(temp);
                activity.fullAdapter.notifyDataSetChanged();

                // An empty first page or refresh shows child 2, otherwise child 0 with the
                // content.
                if (activity.fullList.size() == 0) {
                    activity.fullStatusSwitcher.showChild(2);
                } else {
                    activity.fullStatusSwitcher.showChild(0);
                }

                if (mode == 1) {
                    activity.fullRefresh.stopRefresh();
                }
            } else {
                activity.fullList.addAll(temp);
                activity.fullAdapter.notifyDataSetChanged();
            }
        } else {
            // A parse failure shows child 2 only on first load, and a pull refresh is stopped.
            ToastUtils.showToast(msg, 1);
            if (mode == 0) {
                activity.fullStatusSwitcher.showChild(2);
            } else if (mode == 1) {
                activity.fullRefresh.stopRefresh();
            }
        }

        // Fewer than 10 items marks the last page, e.g. 7 items sets the no-more state; a failed
        // load-more leaves load-more open.
        if (mode == 0 || mode == 1) {
            // In these two modes the size check runs whether or not the parse succeeded.
            if (temp.size() < 10) {
                activity.fullCollectList.setRefreshing(true, false);
            } else {
                activity.fullCollectList.setRefreshing(false, false);
            }
        } else if (mode == 2) {
            if (temp.size() < 10 && msg.equals("")) {
                activity.fullCollectList.setRefreshing(true, true);
            } else {
                activity.fullCollectList.setRefreshing(false, false);
            }
        }
    }
}
