/*
 * Opens the goods list with a fixed super-guess title and ID "4" as the Title and ID extras,
 * through startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class SuperGuessClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    SuperGuessClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GSGoodListActivity.class);
        intent.putExtra("Title", "超级好猜");
        intent.putExtra("ID", "4");
        activity.startActivityIfAllowed(intent);
    }
}
