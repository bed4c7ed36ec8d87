/*
 * Handles the server reply for one page of the main activity's custom list, and mode decides how
 * the page is merged. A successful parse advances customPage and updates the adapter and the
 * switcher. On a first load or a refresh it replaces customData and also shows the server time and
 * prize total from the ListInfo. On load more it appends to customData. Errors and parse failures
 * change only what is shown and leave the data and the page as they were.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.bean.ListInfo;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

class MainListLoadCallback implements RequestListener {
    final GSMainActivity activity;
    // 0 = first load, 1 = pull to refresh, 2 = load more
    final int mode;

    MainListLoadCallback(GSMainActivity aThis, int i) {
        this.activity = aThis;
        mode = i;
    }

    @Override
    public void onError(int responseCode) {
        if (mode == 0) {
            // Switcher child 1 appears only for a first-load network error. Refresh and load more
            // keep the current list, show a toast and end their own spinner.
            activity.customSwitcher.showChild(1);
        } else if (mode == 1) {
            ToastUtils.showToast("", 1);
            activity.customRefresh.stopRefresh();
        } else if (mode == 2) {
            ToastUtils.showToast("", 1);
            activity.customShareList.setRefreshing(false, false);
        }
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        ArrayList items = new ArrayList();
        ListInfo moreInfo = new ListInfo();
        // The parser fills items and moreInfo. It returns an empty string on success and otherwise
        // a message that is shown in a toast below.
        String resultMessage = ResponseParser.parseRankList(strInfo, items, moreInfo);

        if (resultMessage.equals("")) {
            // The page advances only after a successful parse, so a failed request leaves it
            // unchanged.
            activity.customPage = activity.customPage + 1;
            if (mode == 0 || mode == 1) {
                activity.customData.clear();
                activity.customData.addAll(items);
                activity.customAdapter.notifyDataSetChanged();
                String serverTime = DateFormatter.format(false, moreInfo.sysTime);
                // Cuts the text at the last colon, so "10:05:30" becomes "10:05". A text with no
                // colon makes this substring(0, -1), which throws.
                activity.timeText.setText(serverTime.substring(0, serverTime.lastIndexOf(":")));
                activity.prizeInfoText.setText(JKConvert.toString(moreInfo.prizeTotal));
                if (activity.customData.size() == 0) {
                    activity.customSwitcher.showChild(2);
                } else {
                    activity.customSwitcher.showChild(0);
                }
                if (mode == 1) {
                    activity.customRefresh.stopRefresh();
                }
            } else {
                activity.customData.addAll(items);
                activity.customAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(resultMessage, 1);
            if (mode == 0) {
                activity.customSwitcher.showChild(2);
            } else if (mode == 1) {
                activity.customRefresh.stopRefresh();
            }
        }

        if (mode == 0 || mode == 1) {
            // The flags follow the page size. A first or refreshed page of 7 items gives (true,
            // false), and one of 10 or more gives (false, false). A load-more page gives (true,
            // true) only if it parsed and had fewer than 10 items, and gives (false, false)
            // otherwise.
            if (items.size() < 10) {
                activity.customShareList.setRefreshing(true, false);
            } else {
                activity.customShareList.setRefreshing(false, false);
            }
        } else if (mode == 2) {
            if (items.size() < 10 && resultMessage.equals("")) {
                activity.customShareList.setRefreshing(true, true);
            } else {
                activity.customShareList.setRefreshing(false, false);
            }
        }
    }
}
