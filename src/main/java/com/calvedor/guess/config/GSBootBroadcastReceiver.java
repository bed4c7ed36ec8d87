/*
 * Re-runs push setup each time this receiver gets a broadcast, whatever the intent's action.
 */
package com.calvedor.guess.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GSBootBroadcastReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    PushInitializer.initPush();
  }
}
