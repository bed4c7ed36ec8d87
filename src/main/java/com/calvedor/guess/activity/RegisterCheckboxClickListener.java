/*
 * Toggles the agreement checkbox icon and keeps the register button's enabled state equal to the
 * icon's selected state, so registration works only while the box is ticked.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 点击勾选框的处理, 主要是控制注册按钮是否可点击
class RegisterCheckboxClickListener implements View.OnClickListener {

    private final GSRegisterActivity activity;

    RegisterCheckboxClickListener(GSRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectIcon.isSelected()) {
            activity.selectIcon.setSelected(false);
            activity.registerButton.setEnabled(false);
        }
        else {
            activity.selectIcon.setSelected(true);
            activity.registerButton.setEnabled(true);
        }
    }

}
