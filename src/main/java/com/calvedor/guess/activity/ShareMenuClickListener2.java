/*
 * Builds a popup menu anchored on the clicked view from the good detail menu resource, with
 * ShareMenuItemClickListener2 handling the chosen item. A new menu is created on every click.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupMenu;

import com.calvedor.R;

class ShareMenuClickListener2 implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    ShareMenuClickListener2(GSGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        PopupMenu menu = new PopupMenu(activity, v);
        menu.getMenuInflater().inflate(R.menu.guess_gooddetailmenu, menu.getMenu());
        menu.setOnMenuItemClickListener(new ShareMenuItemClickListener2(this));
        menu.show();

    }

}
