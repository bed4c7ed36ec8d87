/*
 * Opens the in-app web view on a fixed guide page for full-member draws, passing its title and
 * address as the Title and Url extras.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class FullMemberGuideClickListener implements View.OnClickListener {
    final GSMainActivity activity;

    FullMemberGuideClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GSWebViewActivity.class);
        intent.putExtra("Title", "满员开奖新手引导");
        intent.putExtra("Url", "http://www.guessapp.example/fullMemberGuide.do");
        activity.startActivityIfAllowed(intent);
    }
}
