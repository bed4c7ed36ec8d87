/*
 * Flips the GUESS_SOUND setting kept in a ConfigFile under the public JKCache path, and updates
 * the soundToggle view to match. Only the exact value 1 counts as on, so an empty or any other
 * stored value is treated as off and the first click turns sound on.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;

class SoundToggleClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    SoundToggleClickListener(GSSettingActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      ConfigFile configManager = new ConfigFile(JKFile.GetPublicPath() + "/JKCache/" + "APK/Config");
      if (configManager.get("GUESS_SOUND").equals("1"))
      {
        configManager.set("GUESS_SOUND", "0");
        activity.soundToggle.uncheck();
      }
      else {
        configManager.set("GUESS_SOUND", "1");
        activity.soundToggle.check();
      }
    }
  }
