/*
 * Fills the proxy screen from the user flags reply. A fresh SwitchSettings is stored on the
 * activity first, and ProxyApplyCallback later updates it. enableVibrate and enableNotify each
 * mark one step as done. The switcher shows child 0 on success, 1 on a network error and 2 on a
 * rejected reply.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.SwitchSettings;

import java.util.Map;

// 加载代理信息的回调
class ProxyInfoCallback implements RequestListener {

    private final GSProxyActivity activity;

    ProxyInfoCallback(GSProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map header, String text, byte[] data) {
        activity.proxyInfo = new SwitchSettings();
        String result = ResponseParser.parseUserFlags(text, activity.proxyInfo);
        if (result.equals("")) {
            // 设置界面显示
            if (activity.proxyInfo.enableVibrate) {
                activity.status1Icon.setSelected(true);
                activity.status1Text.setSelected(true);
                activity.status1Text.setText("已完成");
            }

            if (activity.proxyInfo.enableNotify) {
                activity.status2Icon.setSelected(true);
                activity.status2Text.setSelected(true);
                activity.status2Text.setText("已完成");
            }

            // Button rule: if enableSound is set, the button shows the applied label and is
            // disabled. Otherwise it stays enabled only when both steps are done; for example,
            // vibrate true with notify false leaves it disabled.
            if (activity.proxyInfo.enableSound) {
                activity.applyButton.setText("已申请");
                activity.applyButton.setEnabled(false);
            }
            else if (activity.proxyInfo.enableVibrate == false || activity.proxyInfo.enableNotify == false) {
                activity.applyButton.setEnabled(false);
            }

            activity.statusSwitcher.showChild(0);
        }
        else {
            activity.statusSwitcher.showChild(2);
            ToastUtils.showToast(result, 1);
        }
    }

}
