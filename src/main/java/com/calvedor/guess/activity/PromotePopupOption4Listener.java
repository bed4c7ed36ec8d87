/*
 * Handles the fourth popup option. It dismisses the popup and then calls the activity's
 * onPopupOption with 4, leaving the actual behaviour to the activity.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

// 弹窗选项4的点击处理
class PromotePopupOption4Listener implements View.OnClickListener {

    private final GSPromoteActivity activity;
    private final PopupWindow popupWindow;

    PromotePopupOption4Listener(GSPromoteActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        activity.onPopupOption(4);
    }

}
