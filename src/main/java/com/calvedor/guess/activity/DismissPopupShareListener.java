/*
 * Closes its popup window and then starts a share with type 2 on the good detail screen, so the
 * popup is gone before sharing begins.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupShareListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    final PopupWindow window;

    DismissPopupShareListener(GSGoodDetailActivity activity, PopupWindow window) {
        super();
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        this.window.dismiss();
        this.activity.share(2);
    }
}
