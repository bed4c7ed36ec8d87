/*
 * Closes the share popup when its cancel entry is tapped, and dismissing it also fires
 * PopupDismissListener, which fades the adapter's root view out.
 */
package com.calvedor.guess.adpater;

import android.view.View;
import android.widget.PopupWindow;

class CancelClickListener implements View.OnClickListener {
    final MyGuessAdapter adapter;
    final PopupWindow window;

    CancelClickListener(MyGuessAdapter adapter, PopupWindow window) {
        this.adapter = adapter;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}
