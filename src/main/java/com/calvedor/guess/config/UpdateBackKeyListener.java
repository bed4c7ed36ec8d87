/*
 * Exits the app on the back key (KEYCODE_BACK, 4), consuming the event; UpdateManager attaches
 * this to the dialog it opens when it starts a forced download. Other keys are not handled.
 */
package com.calvedor.guess.config;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UpdateBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final UpdateManager manager;

  UpdateBackKeyListener(UpdateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    boolean res = false;
    if (keyCode == 4)
    {
      com.dalbeto.crash.CrashHandler.exitApp();
      res = true;
    }
    return res;
  }
}
