/*
 * Maps share menu choices to share types: mShareQQ gives type 4 and mShareWechat gives type 2.
 */
package com.calvedor.guess.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calvedor.R;

class ShareMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final ShareMenuClickListener parent;
    ShareMenuItemClickListener(ShareMenuClickListener p) { parent = p; }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.mShareQQ) {
            parent.activity.shareGoods(4);
        } else if (menuItem.getItemId() == R.id.mShareWechat) {
            parent.activity.shareGoods(2);
        }
        // Returns true for every item, including unmatched ones, so the click is always consumed.
        return true;
    }
}
