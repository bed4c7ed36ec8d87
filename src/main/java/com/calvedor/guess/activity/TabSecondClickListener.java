package com.calvedor.guess.activity;

import android.view.View;

class TabSecondClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    TabSecondClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View arg0) {
        // Same loader as the sibling tab listeners; only the mode, 1, differs.
        activity.loadFullCollect(1);
    }
}
