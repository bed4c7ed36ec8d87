/*
 * Fills the promotion screen from the agent summary reply. A fresh ScoreInfo is stored on the
 * activity before parsing, and the exchange click check later reads its score. The switcher child
 * shows the outcome: 0 for loaded content, 1 for a network error, 2 for a reply the parser
 * rejected, whose message is also toasted.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.ScoreInfo;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

// 加载推广信息的回调
class PromoteInfoCallback2 implements RequestListener {

    private final GSPromoteActivity activity;

    PromoteInfoCallback2(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        activity.depositSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map header, String text, byte[] data) {
        activity.inviteInfo = new ScoreInfo();
        String result = ResponseParser.parseAgentSummary(text, activity.inviteInfo);
        if (result.equals("")) {
            //界面上显示
            activity.inviteCountText3.setText("你已邀请" + JKConvert.toString(activity.inviteInfo.width) + "人");
            activity.moneyText3.setText(JKConvert.toString(activity.inviteInfo.score));
            //推广图片
            activity.depositUrlIcon.setImageHttp(SessionManager.getInstance().getBasePath());
            activity.depositSwitcher.showChild(0);
        } else {
            activity.depositSwitcher.showChild(2);
            ToastUtils.showToast(result, 1);
        }
    }

}
