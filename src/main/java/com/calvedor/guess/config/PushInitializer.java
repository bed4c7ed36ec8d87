/*
 * Clears the push manager's listener, then installs a new JsActionHandler in its place.
 */
package com.calvedor.guess.config;

public class PushInitializer
{
  public static void initPush()
  {
    com.dalbeto.jpush.JPushManager.getInstance().setListener(null);
    com.dalbeto.jpush.JPushManager.getInstance().setListener(new JsActionHandler());
  }
}
