package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.HttpCallback;
import com.calvedor.guess.bean.ListInfo;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

class MainUserInfoCallback implements HttpCallback {
    final GSMainActivity activity;
    // 0 = first load, 1 = pull to refresh
    final int mode;

    MainUserInfoCallback(GSMainActivity aThis, int i) {
        this.activity = aThis;
        mode = i;
    }

    @Override
    public void onFailure(int responseCode) {
        if (mode == 0) {
            activity.rankSwitcher.setState(1);
        } else if (mode == 1) {
            ToastUtils.showToast("", 1);
            activity.rankRefresh.finishRefresh();
        }
    }

    @Override
    public void onSuccess(Map headers, String strInfo, byte[] byteInfo) {
        ArrayList items = new ArrayList();
        ListInfo moreInfo = new ListInfo();
        String resultMessage = ResponseParser.parseUserRank(strInfo, items, moreInfo);

        if (resultMessage.equals("")) {
            activity.rankData.clear();
            activity.rankData.addAll(items);
            activity.rankAdapter.notifyDataSetChanged();
            activity.rankTextView.setText(JKConvert.toString(moreInfo.rank));
            activity.guessNumTextView.setText(JKConvert.toString(moreInfo.guessCount));
            activity.rankImage.setImageHttp(SessionManager.getInstance().getAvatarUrl());

            if (SessionManager.getInstance().isLoggedIn() && moreInfo.rank > 0) {
                activity.myselfLayout.setVisibility(View.VISIBLE);
            } else {
                activity.myselfLayout.setVisibility(View.GONE);
            }

            if (activity.rankData.size() == 0) {
                activity.rankSwitcher.setState(2);
            } else {
                activity.rankSwitcher.setState(0);
            }
            if (mode == 1) {
                activity.rankRefresh.finishRefresh();
            }
        } else {
            ToastUtils.showToast(resultMessage, 1);
            activity.rankSwitcher.setState(2);
        }
    }
}
