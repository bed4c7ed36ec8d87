/*
 * Opens the in-app web view on a fixed cooperation page with a fixed title, passing both as the
 * Title and Url extras through startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class BusinessCooperationClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    BusinessCooperationClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GSWebViewActivity.class);
        intent.putExtra("Title", "商家合作");
        intent.putExtra("Url", "http://www.guessapp.example/wap/coopapp.html");
        activity.startActivityIfAllowed(intent);
    }
}
