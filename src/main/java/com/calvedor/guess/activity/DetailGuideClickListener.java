package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;

/**
 * Click handler that steps through the first-use guide. Each tap raises guideClickCount and shows
 * that child of guideSwitcher, so taps one and two show children 1 and 2. The third tap hides the
 * guide and writes GUESS_FULLGUIDE=1.
 */
class DetailGuideClickListener implements View.OnClickListener {
    final GSFullCollectDetailActivity activity;

    DetailGuideClickListener(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.guideClickCount++;
        if (activity.guideClickCount == 3) {
            activity.guideSwitcher.setVisibility(View.GONE);
            // DetailLoadCallback reads this same path and key, so once the flag is set the guide
            // is not shown again.
            ConfigFile config = new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
            config.set("GUESS_FULLGUIDE", "1");
        } else {
            activity.guideSwitcher.showChild(activity.guideClickCount);
        }
    }
}
