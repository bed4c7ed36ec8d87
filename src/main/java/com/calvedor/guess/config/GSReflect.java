/*
 * Static helpers that each return a String. They produce a listing of the activity stack or of
 * screen metrics, reset one guide flag and return confirmation text, or open the discount detail
 * screen and return an empty string. The three reset helpers write 0 to keys in the same config
 * file where GuideClickListener writes 1.
 */
package com.calvedor.guess.config;

import android.content.Intent;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.JKSystem;
import com.calvedor.guess.activity.GSDiscountDetailActivity;

public class GSReflect
{
  public static String getactivity()
  {
    StringBuffer buffer = new StringBuffer();

    for (int i = 0; i < com.dalbeto.manager.ActivityStack.getActivities().size(); ++i)
    {
      JKBaseActivity act = (JKBaseActivity)com.dalbeto.manager.ActivityStack.getActivities().get(i);

      // Names are joined with CRLF and no separator goes before the first, so three activities
      // give three lines with two separators.
      if (i != 0)
        buffer.append("\r\n");
      buffer.append(act.getClass().getSimpleName());
    }

    return buffer.toString();
  }

  public static String getmobileinfo()
  {
    StringBuffer buffer = new StringBuffer();
    // The result is the x and y of GetScreenOrientation(1) joined by an asterisk, followed by the
    // density and the status-bar height, each on its own CRLF-separated line.
    buffer.append("").append(JKSystem.GetScreenOrientation(1).x).append("*").append(JKSystem.GetScreenOrientation(1).y);
    buffer.append("\r\n").append("").append(JKSystem.GetDensity());
    buffer.append("\r\n").append("").append(JKSystem.GetStatusHeight());

    return buffer.toString();
  }

  public static String resetfullguide()
  {
    com.dalbeto.config.ConfigFile appc = new com.dalbeto.config.ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
    appc.set("GUESS_FULLGUIDE", "0");

    return "重置满员开奖引导页面成功";
  }

  public static String resetguide()
  {
    com.dalbeto.config.ConfigFile appc = new com.dalbeto.config.ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
    appc.set("GUESS_GUIDE", "0");

    return "重置引导页面成功";
  }

  public static String resetlife()
  {
    com.dalbeto.config.ConfigFile appc = new com.dalbeto.config.ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
    appc.set("GUESS_LIFE", "0");
    return "重置红心引导页面成功";
  }
  
  public static String openDiscountDetail() {
    Intent wt = new Intent(JKSystem.GetCurrentActivity(), GSDiscountDetailActivity.class);
    wt.putExtra("", "");
    JKSystem.GetCurrentActivity().startActivityIfAllowed(wt);

    return "";
  }
}
