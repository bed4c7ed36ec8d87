/*
 * Logs out in three steps: it sends the logout request, clears the stored login through
 * SessionManager at once without waiting for the reply, then closes the settings activity.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.api.RequestFactory;

class LogoutClickListener implements View.OnClickListener
  {
    final GSSettingActivity activity;

    LogoutClickListener(GSSettingActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      RequestFactory.buildLogoutRequest(new LogoutCallback(this));
      SessionManager.getInstance().clearLogin();
      activity.finish();
    }
  }
