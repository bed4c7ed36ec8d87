/*
 * Handles the rank summary reply for the main activity. The reply is parsed into a list and a
 * ListInfo, and each success replaces rankData, since there is no paging. It fills the rank and
 * guess-number texts, loads the rank image from the session's base path, and shows or hides the
 * user's own row. Mode 0 controls whether errors go to the switcher, and mode 1 controls whether
 * the refresh header is stopped.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.bean.ListInfo;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

class MainUserInfoCallback implements RequestListener {
    final GSMainActivity activity;
    // 0 = first load, 1 = pull to refresh
    final int mode;

    MainUserInfoCallback(GSMainActivity aThis, int i) {
        this.activity = aThis;
        mode = i;
    }

    @Override
    public void onError(int responseCode) {
        if (mode == 0) {
            // A first-load error switches to child 1. A refresh error shows a toast and stops the
            // header instead.
            activity.rankSwitcher.showChild(1);
        } else if (mode == 1) {
            ToastUtils.showToast("", 1);
            activity.rankRefresh.stopRefresh();
        }
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        ArrayList items = new ArrayList();
        ListInfo moreInfo = new ListInfo();
        // The parser returns an empty string on success; any other text is shown to the user.
        String resultMessage = ResponseParser.parseRankSummary(strInfo, items, moreInfo);

        if (resultMessage.equals("")) {
            activity.rankData.clear();
            activity.rankData.addAll(items);
            activity.rankAdapter.notifyDataSetChanged();
            activity.rankTextView.setText(JKConvert.toString(moreInfo.rank));
            activity.guessNumTextView.setText(JKConvert.toString(moreInfo.prizeNum));
            activity.rankImage.setImageHttp(SessionManager.getInstance().getBasePath());

            // The own-row layout is shown only when the session is logged in and the rank is
            // positive. For example, a rank of 0 hides it even for a logged-in user.
            if (SessionManager.getInstance().isLoggedIn() && moreInfo.rank > 0) {
                activity.myselfLayout.setVisibility(View.VISIBLE);
            } else {
                activity.myselfLayout.setVisibility(View.GONE);
            }

            // Child 2 stands for an empty ranking and child 0 for a filled one.
            if (activity.rankData.size() == 0) {
                activity.rankSwitcher.showChild(2);
            } else {
                activity.rankSwitcher.showChild(0);
            }
            if (mode == 1) {
                activity.rankRefresh.stopRefresh();
            }
        } else {
            ToastUtils.showToast(resultMessage, 1);
            if (mode == 0) {
                activity.rankSwitcher.showChild(2);
            } else if (mode == 1) {
                activity.rankRefresh.stopRefresh();
            }
        }
    }
}
