/*
 * Cancel handler for the promotion popup. It dismisses the window and, unlike the option handlers,
 * reports no choice to the activity.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

// 弹窗取消的点击处理, 只关闭弹窗
class PromotePopupCancelListener implements View.OnClickListener {

    private final GSPromoteActivity activity;
    private final PopupWindow popupWindow;

    PromotePopupCancelListener(GSPromoteActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }

}
