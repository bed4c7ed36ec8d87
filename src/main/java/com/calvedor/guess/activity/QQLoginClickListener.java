/*
 * Click handler that starts QQ authorisation from the login screen. It shows a waiting message,
 * requests the get_simple_userinfo scope and passes the outcome to QQAuthCallback, which keeps
 * this listener to reach the activity.
 */
package com.calvedor.guess.activity;

import android.view.View;

import java.util.ArrayList;

import com.dalbeto.openqqshare.OpenQQAuthManager;
import com.dalbeto.openqqshare.bean.ImageShareData;

class QQLoginClickListener implements View.OnClickListener {
    final GSLoginActivity activity;

    QQLoginClickListener(GSLoginActivity gSLoginActivity) {
        this.activity = gSLoginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showMessage("\u6b63\u5728\u83b7\u53d6\u6388\u6743...");
        OpenQQAuthManager authManager = OpenQQAuthManager.getInstance();
        ArrayList<String> scopeList = new ArrayList<>();
        scopeList.add("get_simple_userinfo");
        authManager.logout();
        authManager.login(new QQAuthCallback(this), ImageShareData.create("", scopeList));
    }
}
