/*
 * Opens a popup share menu anchored to the tapped view. A fresh menu is inflated on every click,
 * and its choices go to ShareMenuItemClickListener.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupMenu;

import com.calvedor.R;

class ShareMenuClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    ShareMenuClickListener(GSDiscountDetailActivity a) { activity = a; }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.guess_discountdetailmenu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
        popupMenu.show();
    }
}
