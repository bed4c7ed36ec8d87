/*
 * Request listener for the logout call that ignores both outcomes; LogoutClickListener clears the
 * session and finishes the activity without waiting for either one.
 */
package com.calvedor.guess.activity;

import com.dalbeto.listener.RequestListener;

import java.util.Map;

class LogoutCallback implements RequestListener
  {
    final LogoutClickListener logoutListener;

    LogoutCallback(LogoutClickListener logoutListener)
    {
      this.logoutListener = logoutListener;
    }

    public void onError(int statusCode)
    {
    }

    public void onSuccess(Map headers, String response, byte[] bytes)
    {
    }
  }
