/*
 * Fills the account area of the main screen from a register-result request. The response is parsed
 * against the stored username and password; an empty result shows switcher child 1 with the
 * formatted mobile number, avatar and new-tips mark, while a parse failure or network error falls
 * back to child 0.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.config.StringUtil;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class MainInfoCallback implements RequestListener {
    final SessionManager account;
    final GSMainActivity activity;

    MainInfoCallback(GSMainActivity a, SessionManager am) {
        this.activity = a;
        this.account = am;
    }

    @Override
    public void onError(int type) {
        activity.centerSwitcher.showChild(0);
    }

    @Override
    public void onSuccess(Map header, String response, byte[] data) {
        String result = ResponseParser.parseRegisterResult(response, account.getUsername(), account.getPassword());

        if (result.equals("")) {
            activity.centerSwitcher.showChild(1);
            activity.accountText.setText(StringUtil.formatMobile(account.getUsername()));
            activity.avatarImage.setImageHttp(SessionManager.getInstance().getBasePath());
            // The tips mark is shown only when the session singleton reports auto-login; otherwise
            // it is made invisible but keeps its space.
            if (SessionManager.getInstance().isAutoLogin()) {
                activity.newTipsView.setVisibility(View.VISIBLE);
            } else {
                activity.newTipsView.setVisibility(View.INVISIBLE);
            }
        } else {
            activity.centerSwitcher.showChild(0);
        }
    }
}
