/*
 * Opens the agent notice help page in the in-app web view screen. It passes a title and a fixed
 * help URL as extras, then starts the screen through the activity's startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

// 点击代理帮助
class ProxyHelpClickListener implements View.OnClickListener {

    private final GSProxyActivity activity;

    ProxyHelpClickListener(GSProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GSWebViewActivity.class);
        intent.putExtra("Title", "代理须知");
        intent.putExtra("Url", "http://www.helpsite.example/mobile/help/show/76");
        activity.startActivityIfAllowed(intent);
    }

}
