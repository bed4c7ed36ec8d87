/*
 * Handles each page of the message screen's winner list. A successful parse advances page. A first
 * load or refresh replaces items and then sends an alarm-read request whose reply goes to
 * MessageMarkReadCallback. A load-more page only appends. Failures touch only the switcher, the
 * refresh header and the list flags, so the data and page stay as they were.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

class MessageListLoadCallback implements RequestListener {
    final GSMessageActivity activity;
    // 0 = first load, 1 = pull to refresh, 2 = load more
    final int mode;

    MessageListLoadCallback(GSMessageActivity gsMessageActivity, int i) {
        this.activity = gsMessageActivity;
        this.mode = i;
    }

    @Override
    public void onError(int responseCode) {
        if (mode == 0) {
            // Only a first-load error shows child 1. Refresh and load more show a toast and end
            // their own spinner.
            activity.statusSwitcher.showChild(1);
        } else if (mode == 1) {
            ToastUtils.showToast("", 1);
            activity.refreshLayout.stopRefresh();
        } else if (mode == 2) {
            ToastUtils.showToast("", 1);
            activity.goodList.setRefreshing(false, false);
        }
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        ArrayList items = new ArrayList();
        // An empty result string means the parse succeeded and items holds the new entries.
        String resultMessage = ResponseParser.parseWinnerList(strInfo, items);

        if (resultMessage.equals("")) {
            // Incremented only on success, so a failed request can ask for the same page again.
            activity.page = activity.page + 1;
            if (mode == 0 || mode == 1) {
                activity.items.clear();
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();
                if (activity.items.size() == 0) {
                    activity.statusSwitcher.showChild(2);
                } else {
                    activity.statusSwitcher.showChild(0);
                }

                if (mode == 1) {
                    activity.refreshLayout.stopRefresh();
                }
                // Sent after every successful first load or refresh, and never after a load-more
                // page.
                RequestFactory.buildAlarmReadRequest(new MessageMarkReadCallback(MessageListLoadCallback.this));
            } else {
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(resultMessage, 1);
            if (mode == 0) {
                activity.statusSwitcher.showChild(2);
            } else if (mode == 1) {
                activity.refreshLayout.stopRefresh();
            }
        }
        if (mode == 0 || mode == 1) {
            // A first or refreshed page of 6 items sets (true, false), and 10 or more sets (false,
            // false). A load-more page sets (true, true) only when it parsed with fewer than 10
            // items.
            if (items.size() < 10) {
                activity.goodList.setRefreshing(true, false);
            } else {
                activity.goodList.setRefreshing(false, false);
            }
        } else if (mode == 2) {
            if (items.size() < 10 && resultMessage.equals("")) {
                activity.goodList.setRefreshing(true, true);
            } else {
                activity.goodList.setRefreshing(false, false);
            }
        }
    }
}
