/*
 * Acts on the detail screen's popup menu: R.id.mShareQQ shares with code 4, R.id.mShareWechat
 * shares with code 2, and R.id.mRule opens the rules page in GSWebViewActivity.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calvedor.R;

class ShareMenuItemClickListener2 implements PopupMenu.OnMenuItemClickListener {

    final ShareMenuClickListener2 parent;

    ShareMenuItemClickListener2(ShareMenuClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.mShareQQ) {

            // shareType is set before share(), so GoodShareResultListener later sends the notify
            // only if sharing succeeded.
            parent.activity.shareType = 2;
            parent.activity.share(4);

        } else if (item.getItemId() == R.id.mShareWechat) {

            parent.activity.shareType = 2;
            parent.activity.share(2);

        } else if (item.getItemId() == R.id.mRule) {

            Intent intent = new Intent(parent.activity, GSWebViewActivity.class);
            intent.putExtra("Title", "竞猜规则");
            intent.putExtra("Url", "http://www.helpcenter.example/mobile/help/show/72");

            parent.activity.startActivityIfAllowed(intent);

        }

        // Returns true for every item, including unmatched ones, so each click counts as handled.
        return true;
    }

}
