/*
 * Makes a tap on the agreement text act like a tap on the checkbox icon by forwarding it with
 * performClick, so the icon's own handler does the toggling.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 点击阅读服务条款的处理
class RegisterAgreementCheckClickListener implements View.OnClickListener {

    private final GSRegisterActivity activity;

    RegisterAgreementCheckClickListener(GSRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectIcon.performClick();
    }

}
