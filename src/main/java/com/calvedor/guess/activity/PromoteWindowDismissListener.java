/*
 * Popup dismiss listener that calls the promotion activity's fadeOut whenever the window closes,
 * whichever button or action closed it.
 */
package com.calvedor.guess.activity;

import android.widget.PopupWindow;

// 弹窗关闭时的处理
class PromoteWindowDismissListener implements PopupWindow.OnDismissListener {

    private final GSPromoteActivity activity;

    PromoteWindowDismissListener(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // 淡出
        activity.fadeOut();

    }

}
