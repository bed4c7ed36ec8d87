/*
 * Reloads the good list from scratch with loadGoods mode 0, the first-load mode, whose failure
 * shows status child 1.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {

    final GSGoodListActivity activity;

    ReloadClickListener2(GSGoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadGoods(0);
    }

}
