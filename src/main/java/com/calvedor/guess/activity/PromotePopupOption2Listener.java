/*
 * Handles the second popup option. It closes the window first, then hands 2 to the activity's
 * onPopupOption, where the choice is acted on.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

// 弹窗选项2的点击处理
class PromotePopupOption2Listener implements View.OnClickListener {

    private final GSPromoteActivity activity;
    private final PopupWindow popupWindow;

    PromotePopupOption2Listener(GSPromoteActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        activity.onPopupOption(2);
    }

}
