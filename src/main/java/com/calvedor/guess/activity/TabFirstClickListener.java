package com.calvedor.guess.activity;

import android.view.View;

class TabFirstClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    TabFirstClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // Shows share sub-page 0, as the sibling tab listeners do for theirs.
        GSMainActivity.updateTabStateOf(activity, 0);
    }
}
