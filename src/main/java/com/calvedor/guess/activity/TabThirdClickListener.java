package com.calvedor.guess.activity;

import android.view.View;

class TabThirdClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    TabThirdClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // Shows share sub-page 2, as the sibling tab listeners do for theirs.
        GSMainActivity.updateTabStateOf(activity, 2);
    }
}
