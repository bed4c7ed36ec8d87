/*
 * Handles invite-list responses for GSPromoteActivity. Each successful parse advances currentPage
 * and refreshes the second count and money texts and the join icon. It then either replaces
 * goodsItems in mode 0 or appends to them in modes 1 and 2. The ScoreInfo here is local, unlike
 * the shared one in PromoteInfoCallback.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.ScoreInfo;
import com.calvedor.guess.manager.SessionManager;

import java.util.ArrayList;
import java.util.Map;

class PromoteListCallback implements RequestListener {
    final GSPromoteActivity activity;
    // 0: first load, 1: reload, 2: load more
    final int mode;

    PromoteListCallback(GSPromoteActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(int i) {
        // Errors in mode 1 are silent: there is no switcher change, no toast and no list reset.
        if (mode == 0) {
            activity.joinSwitcher.showChild(1);
        } else {
            if (mode == 2) {
                ToastUtils.showToast("", 1);
                activity.goodList.setRefreshing(false, false);
            }
        }
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {

        ScoreInfo shareinfo = new ScoreInfo();
        ArrayList items = new ArrayList();
        String msg = ResponseParser.parseInviteList(s, items, shareinfo);
        if (msg.equals("")) {
            activity.currentPage++;

            activity.inviteCountText2.setText("" + JKConvert.toString(shareinfo.width) + "");


            activity.moneyText2.setText(JKConvert.toString(shareinfo.score));
            activity.joinUrlIcon.setImageHttp(SessionManager.getInstance().getBasePath());

            // Only mode 0 clears the list and shows child 0. Mode 1 appends like load more.
            if (mode == 0) {
                activity.goodsItems.clear();
                activity.goodsItems.addAll(items);
                activity.adapter.notifyDataSetChanged();
                activity.joinSwitcher.showChild(0);
            } else {
                activity.goodsItems.addAll(items);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            if (mode == 0) {
                activity.joinSwitcher.showChild(2);
            }
            ToastUtils.showToast(msg, 1);
        }

        // Here items.size() is checked regardless of msg, so a parse failure that left fewer than
        // 10 items also passes (true,false).
        if ((mode == 0) || (mode == 1)) {
            if (items.size() < 10) {
                activity.goodList.setRefreshing(true, false);
            } else {
                activity.goodList.setRefreshing(false, false);
            }

        } else if (mode == 2) {
            // Load more passes (true,true) only for a successful short page, for example 4 items.
            // A full page or any parse message passes (false,false).
            if (items.size() < 10 && msg.equals("")) {
                activity.goodList.setRefreshing(true, true);
            } else {
                activity.goodList.setRefreshing(false, false);
            }
        }
    }
}
