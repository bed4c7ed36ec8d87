/*
 * Handles a click from the guide adapter: it opens the main activity from the adapter's activity,
 * then finishes that activity. After that it writes 1 to the GUESS_GUIDE key of the shared config
 * file.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.dalbeto.algorithm.JKFile;
import com.calvedor.guess.activity.GSMainActivity;

class GuideClickListener
  implements View.OnClickListener
{
  final GSGuideAdapter adapter;

  GuideClickListener(GSGuideAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v)
  {
    Intent i = new Intent(this.adapter.activity, GSMainActivity.class);
    this.adapter.activity.startActivityIfAllowed(i);
    this.adapter.activity.finish();

    // This is the same file and key that GSReflect.resetguide sets back to 0.
    com.dalbeto.config.ConfigFile appc = new com.dalbeto.config.ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
    appc.set("GUESS_GUIDE", "1");
  }
}
