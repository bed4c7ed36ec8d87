/*
 * Hides the lives tip and stores GUESS_LIFE as "1" in the config file that
 * GuessSubmitClickListener also writes to.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;

class LifeTipDismissListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    LifeTipDismissListener(GSGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipsLayout.setVisibility(View.GONE);
        new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config").set("GUESS_LIFE", "1");
    }

}
