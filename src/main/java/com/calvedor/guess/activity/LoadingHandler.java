/*
 * Handler for the loading screen that, on any message, routes to either the guide or the main
 * screen and then finishes the loading activity. The choice comes from the GUESS_GUIDE key in the
 * config file under the public path. GuidePageListener sets that key to "1" once the guide ends;
 * an absent value or "0" still shows the guide.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;

class LoadingHandler extends Handler {
    final GSLoadingActivity activity;

    LoadingHandler(GSLoadingActivity gSLoadingActivity) {
        this.activity = gSLoadingActivity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Skipped once the activity is finishing, so a late message does not open a second screen.
        if (!this.activity.isFinishing()) {
            ConfigFile config = new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
            // Show the guide until it has been completed once
            if (config.get("GUESS_GUIDE").equals("") || config.get("GUESS_GUIDE").equals("0")) {
                Intent intent = new Intent(this.activity, GSGuideActivity.class);
                this.activity.startActivityIfAllowed(intent);
            } else {
                Intent intentMain = new Intent(this.activity, GSMainActivity.class);
                // The launching intent's JPush flag (false when absent), its Activity string and
                // one further extra are copied onto the main intent.
                intentMain.putExtra("JPush", this.activity.getIntent().getBooleanExtra("JPush", false));
                intentMain.putExtra("Activity", this.activity.getIntent().getStringExtra("Activity"));
                intentMain.putExtra("", this.activity.getIntent().getStringExtra(""));
                this.activity.startActivityIfAllowed(intentMain);
            }
            this.activity.finish();
        }
    }
}
