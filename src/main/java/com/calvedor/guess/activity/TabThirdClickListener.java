package com.calvedor.guess.activity;

import android.view.View;

class TabThirdClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    TabThirdClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View arg0) {
        // Same loader as the sibling tab listeners; only the mode, 2, differs.
        activity.loadFullCollect(2);
    }
}
