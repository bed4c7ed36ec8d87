/*
 * Handles the full-collect screen's popup menu. The QQ item shares with type 4 and the WeChat item
 * shares with type 2. The rule item opens the web view on the guessing-rule page.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calvedor.R;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final ShowMenuClickListener owner;

    MenuItemClickListener(ShowMenuClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.mShareQQ) {
            this.owner.activity.share(4);
        } else if (item.getItemId() == R.id.mShareWechat) {
            this.owner.activity.share(2);
        } else if (item.getItemId() == R.id.mRule) {
            final Intent intent = new Intent(this.owner.activity, GSWebViewActivity.class);
            intent.putExtra("Title", "竞猜规则");
            intent.putExtra("Url", "http://www.app-help.example/mobile/help/show/77");
            this.owner.activity.startActivityIfAllowed(intent);
        }
        // True is returned for every item, so the click counts as handled even for an id that
        // matches no branch.
        return true;
    }
}
