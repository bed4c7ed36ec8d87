package com.calvedor.guess.activity;

import com.dalbeto.listener.RequestListener;

import java.util.Map;

/**
 * Both outcomes are ignored, because the local session is already cleared when the request is
 * sent.
 */
class LogoutCallback implements RequestListener
  {
    final LogoutClickListener logoutListener;

    LogoutCallback(LogoutClickListener paramLogoutClickListener)
    {
      logoutListener = paramLogoutClickListener;
    }

    public void onError(int paramInt)
    {
    }

    public void onSuccess(Map paramMap, String paramString, byte[] paramArrayOfByte)
    {
    }
  }
