/*
 * Fills the promotion summary on GSPromoteActivity from an agent-info response. A new ScoreInfo is
 * stored on the activity as shareInfo before parsing, so even a failed parse replaces the previous
 * one. On success its width and score become the first count and money texts, and its title
 * becomes the invite code. The icon loads from the session base path, then promoteSwitcher shows
 * child 0.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.ScoreInfo;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

class PromoteInfoCallback implements RequestListener {
    final GSPromoteActivity activity;

    PromoteInfoCallback(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i) {

        // A request error shows child 1 of promoteSwitcher. A parse message shows child 2 and is
        // toasted.
        activity.promoteSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {

        activity.shareInfo = new ScoreInfo();
        String msg = ResponseParser.parseAgentInfo(s, activity.shareInfo);
        if (msg.equals("")) {
            activity.inviteCountText1.setText("" + JKConvert.toString(activity.shareInfo.width) + "");
            activity.moneyText1.setText(JKConvert.toString(activity.shareInfo.score));
            activity.promoteUrlIcon.setImageHttp(SessionManager.getInstance().getBasePath());

            activity.inviteCodeText.setText("" + activity.shareInfo.title);

            activity.promoteSwitcher.showChild(0);
        } else {
            activity.promoteSwitcher.showChild(2);
            ToastUtils.showToast(msg, 1);
        }
    }
}
