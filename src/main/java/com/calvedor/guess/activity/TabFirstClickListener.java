package com.calvedor.guess.activity;

import android.view.View;

class TabFirstClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    TabFirstClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View arg0) {
        // Same loader as the sibling tab listeners; only the mode, 0, differs.
        activity.loadFullCollect(0);
    }
}
