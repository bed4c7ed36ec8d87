package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.HttpCallback;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.ScoreInfo;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

class PromoteInfoCallback implements HttpCallback {
    final GSPromoteActivity activity;

    PromoteInfoCallback(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i) {

        activity.promoteSwitcher.setState(1);
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {

        activity.shareInfo = new ScoreInfo();
        String msg = ResponseParser.parseAgentInfo(s, activity.shareInfo);
        if (msg.equals("")) {
            activity.inviteCountText1.setText("" + JKConvert.toString(activity.shareInfo.inviteCount) + "");
            activity.moneyText1.setText(JKConvert.toString(activity.shareInfo.money));
            activity.promoteUrlIcon.setImageHttp(SessionManager.getInstance().getBasePath());

            activity.inviteCodeText.setText("" + activity.shareInfo.inviteCode);

            activity.promoteSwitcher.setState(0);
        } else {
            activity.promoteSwitcher.setState(2);
            ToastUtils.showToast(msg, 1);
        }
    }
}
