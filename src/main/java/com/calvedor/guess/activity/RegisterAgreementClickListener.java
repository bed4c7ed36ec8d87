/*
 * Opens the user agreement in the in-app web view screen from the registration page. It passes a
 * title and a fixed help-page URL, then starts the screen through startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

// 阅读条款的点击
class RegisterAgreementClickListener implements View.OnClickListener {

    private final GSRegisterActivity activity;

    RegisterAgreementClickListener(GSRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GSWebViewActivity.class);
        intent.putExtra("Title", "用户协议");
        intent.putExtra("Url", "http://www.helpsite.example/mobile/help/show/75");
        activity.startActivityIfAllowed(intent);
    }

}
