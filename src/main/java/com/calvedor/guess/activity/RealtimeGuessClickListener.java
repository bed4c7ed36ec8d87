/*
 * Opens the goods list for real-time guessing with a fixed title and ID "0", passed as the Title
 * and ID extras through startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class RealtimeGuessClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    RealtimeGuessClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GSGoodListActivity.class);
        intent.putExtra("Title", "实时竞猜");
        intent.putExtra("ID", "0");
        activity.startActivityIfAllowed(intent);
    }
}
