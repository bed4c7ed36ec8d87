/*
 * Routes a buy tap by session state: a logged-in user goes to the payment screen with the good's
 * id, and anyone else goes to the login screen.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.manager.SessionManager;

class BuyClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    BuyClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SessionManager.getInstance().isLoggedIn()) {
            final Intent intent = new Intent(this.activity, GSPayActivity.class);
            // The good id travels under the "ID" extra key.
            intent.putExtra("ID", this.activity.goodId);
            this.activity.startActivityIfAllowed(intent);
        } else {
            final Intent intent = new Intent(this.activity, GSLoginActivity.class);
            this.activity.startActivityIfAllowed(intent);
        }
    }

}
