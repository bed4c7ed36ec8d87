/*
 * Confirm handler for the update dialog that CheckUpdateCallback builds; a click calls checkUpdate
 * on UpdateManager's singleton and does not read the dialog or button index.
 */
package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.calvedor.guess.config.UpdateManager;

class UpdateDialogConfirmListener implements DialogInterface.OnClickListener
  {
    final CheckUpdateCallback callback;

    UpdateDialogConfirmListener(CheckUpdateCallback callback)
    {
      this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which)
    {
      UpdateManager.getInstance().checkUpdate();
    }
  }
