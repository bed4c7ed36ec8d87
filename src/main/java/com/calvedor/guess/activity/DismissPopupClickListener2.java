/*
 * Closes the popup window it was built with when tapped and takes no other action, so it works as
 * a cancel button.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener2 implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    final PopupWindow window;

    DismissPopupClickListener2(GSGoodDetailActivity activity, PopupWindow window) {
        super();
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        this.window.dismiss();
    }

}
