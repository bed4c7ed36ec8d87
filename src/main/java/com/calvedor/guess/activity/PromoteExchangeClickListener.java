/*
 * Starts a cash exchange from the promotion screen. It checks the balance locally, then shows the
 * loading dialog and sends the convert request. PromoteExchangeCallback handles the reply and
 * dismisses the dialog.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

// 兑换的点击处理
class PromoteExchangeClickListener implements View.OnClickListener {

    /**
     * Package-visible so PromoteExchangeCallback can reach the activity's dialog and loaders.
     */
    final GSPromoteActivity activity;

    PromoteExchangeClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 不到兑换现金门槛, 返回提示
        if (activity.inviteInfo.score < 10.0f) {
            ToastUtils.showToast("你的现金余额还不能兑换这个哦 ", 1);
            return;
        }
        // 显示进度
        activity.loadingDialog.setMessage("正在兑换...");
        activity.loadingDialog.show();
        // 请求兑换
        RequestFactory.buildConvertRequest(new PromoteExchangeCallback(this), 3, "", "");
    }

}
