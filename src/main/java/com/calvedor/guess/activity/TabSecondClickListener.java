package com.calvedor.guess.activity;

import android.view.View;

class TabSecondClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    TabSecondClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // Shows share sub-page 1, as the sibling tab listeners do for theirs.
        GSMainActivity.updateTabStateOf(activity, 1);
    }
}
