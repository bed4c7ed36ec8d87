/*
 * Page listener for the guide pager. When the last page is reached with absolutePosition 1, it
 * opens GSMainActivity, closes the guide and stores GUESS_GUIDE as "1" in the shared config file.
 * LoadingHandler reads that same key, so later launches skip the guide.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;
import com.dalbeto.callback.JKPageListener;

class GuidePageListener implements JKPageListener {
    final GSGuideActivity activity;

    GuidePageListener(GSGuideActivity gSGuideActivity) {
        this.activity = gSGuideActivity;
    }

    @Override
    public void onPageScrolled(int position, View view, float positionOffset) {
    }

    @Override
    public void onPageChanged(int position, int absolutePosition, boolean from) {
        // The last index is getCount() - 1, so with 4 pages this fires only at position 3.
        if (position == this.activity.guideAdapter.getCount() - 1 && absolutePosition == 1) {
            Intent intent = new Intent(this.activity, GSMainActivity.class);
            this.activity.startActivityIfAllowed(intent);
            this.activity.finish();
            // Remember that the guide has been completed
            new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config").set("GUESS_GUIDE", "1");
        }
    }
}
