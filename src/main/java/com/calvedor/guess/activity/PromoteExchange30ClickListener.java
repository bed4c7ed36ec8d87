/*
 * Opens GSDepositActivity with Type 2 for a result, request code 0, but only when the invite score
 * is at least 30. A lower score, for example 29.5, shows a toast instead and starts nothing.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.dalbeto.control.ToastUtils;

class PromoteExchange30ClickListener implements View.OnClickListener{
    final GSPromoteActivity activity;

    PromoteExchange30ClickListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if(activity.inviteInfo.score<30f){
            ToastUtils.showToast("\u4f60\u7684\u73b0\u91d1\u4f59\u989d\u8fd8\u4e0d\u80fd\u5151\u6362\u8fd9\u4e2a\u54e6 ",1);
        } else {
            Intent intent = new Intent(activity, GSDepositActivity.class);
            intent.putExtra("Type", 2);
            activity.startActivityForResultIfAllowed(intent, 0);
        }
    }
}
