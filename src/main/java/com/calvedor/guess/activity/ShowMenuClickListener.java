/*
 * Builds a popup menu anchored at the tapped view from the full-collect detail menu resource,
 * attaches MenuItemClickListener to handle the choices, and shows it; a new menu is built on every
 * tap.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupMenu;

import com.calvedor.R;

class ShowMenuClickListener implements View.OnClickListener {

    final GSFullCollectDetailActivity activity;

    ShowMenuClickListener(GSFullCollectDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final PopupMenu popupMenu = new PopupMenu(this.activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.guess_fullcollectdetailmenu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popupMenu.show();
    }

}
