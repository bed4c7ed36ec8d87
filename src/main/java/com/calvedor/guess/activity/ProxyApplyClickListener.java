/*
 * Starts an agent application from the proxy screen by showing the loading dialog and sending the
 * confirm request, whose reply ProxyApplyCallback handles.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.api.RequestFactory;

// 申请按钮的点击处理
class ProxyApplyClickListener implements View.OnClickListener {

    /**
     * Package-visible so ProxyApplyCallback can reach the activity's dialog, button and proxyInfo.
     */
    final GSProxyActivity activity;

    ProxyApplyClickListener(GSProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示进度
        activity.loadingDialog.setMessage("正在申请...");
        activity.loadingDialog.show();
        // 请求申请
        RequestFactory.buildConfirmApplyAgentRequest(new ProxyApplyCallback(this));
    }

}
